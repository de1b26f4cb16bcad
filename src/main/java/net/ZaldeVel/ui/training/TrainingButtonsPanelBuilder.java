/*
 * Horizontal row for the root panel with continue-training and stop-training buttons separated by
 * a gap of 8 pixels times the scale, labels read through the root panel's window builder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingButtonsPanelBuilder
        extends PanelBuilder
{

    private PromenadeRootPanel owner;

    TrainingButtonsPanelBuilder(PromenadeRootPanel rootPanel)
    {
        owner = rootPanel;

        childLayoutHorizontal();

        // The order of these calls sets the left-to-right order (continue, gap, stop), and the ids
        // match the start row's OK and cancel buttons.
        control(new ContinueTrainingButtonBuilder(this,
                                                  "promenadeButtonOk",
                                                  rootPanel.windowBuilder.promenade.texts.get("continueTraining")));

        panel(new ButtonGapPanelBuilder(this));

        control(new StopTrainingButtonBuilder(this,
                                              "promenadeButtonCancel",
                                              rootPanel.windowBuilder.promenade.texts.get("stopTraining")));

    }

}
