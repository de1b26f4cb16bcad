/*
 * Lays out the start and close buttons with an 8-pixel scaled spacer between them.
 * LassoPanelBuilder uses this row when no training is running.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingRowBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    TrainingRowBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutHorizontal();
        // Uses the same ids as the continue/stop row, so LassoPopup's subscriptions and initial
        // focus work with either row.
        control(new StartTrainingButtonBuilder2(this, "lassoButtonOk", parent.windowBuilder.lasso.text.localize("startTraining")));
        panel(new TrainingRowSpacerBuilder(this));
        control(new CloseTrainingButtonBuilder(this, "lassoButtonCancel", parent.windowBuilder.lasso.text.localize("close")));
    }
}
