/*
 * Horizontal row for the root panel that lays out the start-training and close buttons with a
 * fixed gap between them, taking both labels from the window builder's text table through the root
 * panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartButtonsPanelBuilder
        extends PanelBuilder
{

    private PromenadeRootPanel owner;

    StartButtonsPanelBuilder(PromenadeRootPanel rootPanel)
    {
        owner = rootPanel;

        childLayoutHorizontal();

        // These ids are the same ones TrainingButtonsPanelBuilder gives its continue and stop
        // buttons.
        control(new StartTrainingButtonBuilder(this,
                                               "promenadeButtonOk",
                                               rootPanel.windowBuilder.promenade.texts.get("startTraining")));

        panel(new StartButtonGapPanelBuilder(this));

        control(new CloseButtonBuilder(this,
                                       "promenadeButtonCancel",
                                       rootPanel.windowBuilder.promenade.texts.get("close")));

    }

}
