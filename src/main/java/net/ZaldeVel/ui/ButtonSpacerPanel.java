/*
 * Builds an empty, centered panel 16px times resolutionScale high that adds vertical space; at a
 * scale of 2.0, it is 32.0px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonSpacerPanel extends PanelBuilder{
    private CameraPanelBuilder context;

    ButtonSpacerPanel(final CameraPanelBuilder parent0){
        context = parent0;
        childLayoutCenter();
        height(16.0f * MainApp.resolutionScale + "px");
    }

}
