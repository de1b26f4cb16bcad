/*
 * Empty centered panel, 6 times MainApp.resolutionScale pixels high, that ViewSettingsColumn
 * places between the auto-zoom inner-area row and the keep-ground row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AutoZoomSpacer extends PanelBuilder {
    private ViewSettingsColumn parent;

    AutoZoomSpacer(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((6*MainApp.resolutionScale) + "px");
    }
}
