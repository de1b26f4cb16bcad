/*
 * Empty centered panel, 6 times MainApp.resolutionScale pixels high, between the vertical zoom
 * header bar and the vertical camera mode row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalZoomFooterSpacer extends PanelBuilder {
    private ViewSettingsColumn parent;

    VerticalZoomFooterSpacer(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((6*MainApp.resolutionScale) + "px");
    }
}
