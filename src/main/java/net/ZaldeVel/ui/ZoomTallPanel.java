/*
 * Empty centered panel, 240 times MainApp.resolutionScale pixels high, that ViewSettingsColumn
 * uses in place of the auto-zoom rows when cameraIndex is 3 or more.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ZoomTallPanel extends PanelBuilder {
    private ViewSettingsColumn parent;

    ZoomTallPanel(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((240*MainApp.resolutionScale) + "px");
    }
}
