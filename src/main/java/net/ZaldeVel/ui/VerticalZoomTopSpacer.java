/*
 * Empty centered panel, 6 times MainApp.resolutionScale pixels high, between the auto-zoom bar and
 * the auto-zoom row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalZoomTopSpacer extends PanelBuilder {
    private ViewSettingsColumn parent;

    VerticalZoomTopSpacer(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((6*MainApp.resolutionScale) + "px");
    }
}
