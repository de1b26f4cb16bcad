/*
 * Builds the continue-training button that TrainingButtonsPanelBuilder places first in its row,
 * with id and label text supplied by that panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButtonBuilder
        extends ButtonBuilder
{

    private TrainingButtonsPanelBuilder owner;

    ContinueTrainingButtonBuilder(TrainingButtonsPanelBuilder parentPanel,
                                  String id,
                                  String label)
    {
        super(id, label);

        owner = parentPanel;

        width("*");
        height(22 * MainApp.resolutionScale + "px");
        // Unlike the stop button beside it, this button can take keyboard focus.
        focusable(true);

    }

}
