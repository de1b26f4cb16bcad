/*
 * Builds the close button for the start-buttons row, taking its id and label text from
 * StartButtonsPanelBuilder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseButtonBuilder
        extends ButtonBuilder
{

    private StartButtonsPanelBuilder owner;

    CloseButtonBuilder(StartButtonsPanelBuilder parentPanel,
                       String id,
                       String label)
    {

        super(id, label);

        owner = parentPanel;

        // A "*" width makes it share the row's leftover width with the start-training button.
        width("*");
        height(22 * MainApp.resolutionScale + "px");

    }

}
