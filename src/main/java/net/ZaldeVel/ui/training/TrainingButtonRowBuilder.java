package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row with the buttons to continue or stop the running training
 * 
 */
final class TrainingButtonRowBuilder extends PanelBuilder {

    private TrainingLayoutBuilder parent;

    /**
     * Uses the same control ids as the start/close row, so event handlers work whichever row was
     * built.
     */
    TrainingButtonRowBuilder(final TrainingLayoutBuilder layoutBuilder) {
        this.parent = layoutBuilder;
        childLayoutHorizontal();
        // ok
        control(new ContinueButtonBuilder(this, "reactionButtonOk", layoutBuilder.host.owner.localizer.localize("continueTraining")));
        // spacer
        panel(new ButtonSpacerBuilder(this));
        // stop
        control(new StopButtonBuilder(this, "reactionButtonCancel", layoutBuilder.host.owner.localizer.localize("stopTraining")));
    }

}
