/*
 * Start-training button in StartButtonsPanelBuilder's row; its "*" width shares the row with the
 * close button, and unlike that button it can take keyboard focus.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButtonBuilder
        extends ButtonBuilder
{

    private StartButtonsPanelBuilder owner;

    StartTrainingButtonBuilder(StartButtonsPanelBuilder parentPanel,
                               String id,
                               String label)
    {
        super(id, label);

        owner = parentPanel;

        width("*");
        height(22 * MainApp.resolutionScale + "px");
        focusable(true);

    }

}
