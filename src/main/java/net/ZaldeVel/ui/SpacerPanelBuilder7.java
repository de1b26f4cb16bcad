/*
 * Builds an empty, centered 6-unit gap (9 pixels at scale 1.5) that sits in the settings list
 * after the fourth VR row, before the next row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder7 extends PanelBuilder{
    private SettingsListPanelBuilder parent;


    SpacerPanelBuilder7(SettingsListPanelBuilder melixSettingsListPanelBuilder) {
        super();
        this.parent = melixSettingsListPanelBuilder;

        {
            this.childLayoutCenter();
            this.height((6.0f * MainApp.resolutionScale) + "px");
        }
    }
}
