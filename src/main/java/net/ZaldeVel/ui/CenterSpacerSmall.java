/*
 * Empty centered panel, 16 times MainApp.resolutionScale pixels high, that ViewSettingsColumn
 * places between the keep-ground row and the vertical zoom bar.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CenterSpacerSmall extends PanelBuilder {
    private ViewSettingsColumn parent;

    CenterSpacerSmall(ViewSettingsColumn parent) {
        this.parent = parent;

        childLayoutCenter();
        height((16*MainApp.resolutionScale) + "px");
    }
}
