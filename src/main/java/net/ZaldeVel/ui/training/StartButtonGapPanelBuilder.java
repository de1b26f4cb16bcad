/*
 * Spacer between the start and close buttons, 8 pixels times the resolution scale wide, so the two
 * "*"-width buttons split the rest of the row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartButtonGapPanelBuilder
        extends PanelBuilder
{

    private StartButtonsPanelBuilder owner;

    StartButtonGapPanelBuilder(StartButtonsPanelBuilder parentPanel)
    {

        owner = parentPanel;
        width(8 * MainApp.resolutionScale + "px");

    }

}
