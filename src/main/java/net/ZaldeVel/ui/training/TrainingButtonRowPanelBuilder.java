/*
 * Lays out the continue and stop buttons side by side with an 8-pixel gap, used when the popup
 * opens in training mode.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingButtonRowPanelBuilder extends PanelBuilder {
    private SpinRootPanelBuilder rootBuilder;

    TrainingButtonRowPanelBuilder(SpinRootPanelBuilder rootBuilder) {
        super();

        this.rootBuilder = rootBuilder;

        this.childLayoutHorizontal();
        // Continue takes the OK id, so clicking it saves the settings and calls onStart.
        this.control(new ContinueTrainingButtonBuilder2(
                this, "spinButtonOk", rootBuilder.windowBuilder.popup.texts.getText("continueTraining")));
        this.panel(new TrainingButtonSpacerPanelBuilder(this));
        this.control(new StopTrainingButtonBuilder2(
                this, "spinButtonCancel", rootBuilder.windowBuilder.popup.texts.getText("stopTraining")));
    }
}
