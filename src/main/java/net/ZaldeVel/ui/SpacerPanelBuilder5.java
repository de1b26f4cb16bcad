/*
 * Builds an empty, centered 6-unit gap (9 pixels at scale 1.5) that sits in the settings list
 * between the second and third VR rows.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder5 extends PanelBuilder{
    private SettingsListPanelBuilder parent;


    SpacerPanelBuilder5(SettingsListPanelBuilder melixSettingsListPanelBuilder) {
        super();
        this.parent = melixSettingsListPanelBuilder;

        {
            this.childLayoutCenter();
            this.height((6.0f * MainApp.resolutionScale) + "px");
        }
    }
}
