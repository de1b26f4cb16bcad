/*
 * Builds an empty, centered panel 6px times resolutionScale high that adds a vertical gap in the
 * column; at a scale of 2.5, it is 15.0px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CameraSeparatorPanelF extends PanelBuilder{
    private ViewSettingsColumn settings;

    CameraSeparatorPanelF(final ViewSettingsColumn parent0){
        settings = parent0;


        childLayoutCenter();
        height(6.0f * MainApp.resolutionScale + "px");
    }
}
