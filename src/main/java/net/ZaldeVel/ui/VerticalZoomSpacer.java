/*
 * Empty centered panel, 6 times MainApp.resolutionScale pixels high, between the vertical zoom bar
 * and the vertical-angle row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalZoomSpacer extends PanelBuilder {
    private ViewSettingsColumn parent;

    VerticalZoomSpacer(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((6 * MainApp.resolutionScale) + "px");
    }
}
