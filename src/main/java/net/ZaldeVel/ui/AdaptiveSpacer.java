/*
 * Empty centered panel whose height is 16 times MainApp.resolutionScale pixels; ViewSettingsColumn
 * adds it right after the vertical-angle row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AdaptiveSpacer extends PanelBuilder {
    private ViewSettingsColumn parent;

    AdaptiveSpacer(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((16*MainApp.resolutionScale) + "px");
    }
}
