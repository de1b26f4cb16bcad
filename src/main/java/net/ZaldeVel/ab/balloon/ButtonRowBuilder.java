/*
 * Lays out the continue and stop buttons side by side, with an 8-pixel scaled spacer between them.
 * LassoPanelBuilder uses this row when a training is running.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    ButtonRowBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutHorizontal();
        // LassoPopup subscribes to the ids lassoButtonOk and lassoButtonCancel, and
        // LassoButtonListener compares against them, so renaming either id stops that button's
        // clicks from being handled.
        control(new ContinueButtonBuilder3(this, "lassoButtonOk", parent.windowBuilder.lasso.text.localize("continueTraining")));
        panel(new ButtonRowSpacerBuilder(this));
        control(new StopButtonBuilder2(this, "lassoButtonCancel", parent.windowBuilder.lasso.text.localize("stopTraining")));
    }
}
