package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row with the buttons to start the training or close the window
 * 
 */
final class StartTrainingRowBuilder extends PanelBuilder {

    private TrainingLayoutBuilder parent;

    /**
     * Same ids as the continue/stop row, "reactionButtonOk" and "reactionButtonCancel"; only the
     * captions differ.
     */
    StartTrainingRowBuilder(final TrainingLayoutBuilder layoutBuilder) {
        parent = layoutBuilder;
        childLayoutHorizontal();
        // ok
        control(new StartButtonBuilder(this, "reactionButtonOk", layoutBuilder.host.owner.localizer.localize("startTraining")));
        // spacer
        panel(new StartSpacerBuilder(this));
        // cancel
        control(new CloseButtonBuilder2(this, "reactionButtonCancel", layoutBuilder.host.owner.localizer.localize("close")));
    }

}
