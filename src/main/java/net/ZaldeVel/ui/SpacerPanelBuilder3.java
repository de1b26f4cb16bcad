/*
 * Builds an empty, centered 6-unit gap (9 pixels at scale 1.5) that sits in the settings list just
 * above the first VR row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder3 extends PanelBuilder{
    private SettingsListPanelBuilder parent;


    SpacerPanelBuilder3(SettingsListPanelBuilder melixSettingsListPanelBuilder) {
        super();
        this.parent = melixSettingsListPanelBuilder;

        {
            this.childLayoutCenter();
            this.height((6.0f * MainApp.resolutionScale) + "px");
        }
    }
}
