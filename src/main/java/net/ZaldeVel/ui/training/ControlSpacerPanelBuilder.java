/*
 * Vertical spacer for the root panel, 6 pixels times the resolution scale high, with a centered
 * child layout.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ControlSpacerPanelBuilder
        extends PanelBuilder
{

    private PromenadeRootPanel owner;

    ControlSpacerPanelBuilder(PromenadeRootPanel parentPanel)
    {
        owner = parentPanel;
        childLayoutCenter();
        height(6 * MainApp.resolutionScale + "px");
    }

}
