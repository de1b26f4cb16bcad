/*
 * Stop-training button placed last in TrainingButtonsPanelBuilder's row; its "*" width splits the
 * leftover space with the continue button, and it sets no focusable flag of its own.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButtonBuilder
        extends ButtonBuilder
{

    private TrainingButtonsPanelBuilder owner;

    StopTrainingButtonBuilder(TrainingButtonsPanelBuilder parentPanel,
                              String id,
                              String label)
    {

        super(id, label);

        owner = parentPanel;

        width("*");
        height(22 * MainApp.resolutionScale + "px");

    }

}
