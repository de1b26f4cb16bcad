/*
 * Builds an empty, centered panel 6px times resolutionScale high that adds a vertical gap in the
 * column; at a scale of 1.0, it is 6.0px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CameraSeparatorPanelA extends PanelBuilder{
    private ViewSettingsColumn settings;

    CameraSeparatorPanelA(final ViewSettingsColumn parent0){
        settings = parent0;


        childLayoutCenter();
        height(6.0f * MainApp.resolutionScale + "px");
    }
}
