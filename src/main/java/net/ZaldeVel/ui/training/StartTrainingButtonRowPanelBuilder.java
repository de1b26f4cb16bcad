/*
 * Lays out the start and close buttons side by side with an 8-pixel gap between them, for the
 * popup shown outside training mode.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartTrainingButtonRowPanelBuilder extends PanelBuilder {
    private SpinRootPanelBuilder rootBuilder;

    StartTrainingButtonRowPanelBuilder(SpinRootPanelBuilder rootBuilder) {
        super();

        this.rootBuilder = rootBuilder;

        this.childLayoutHorizontal();
        // The id "spinButtonOk" ties this button to the OK branch of SpinButtonListener and to the
        // initial focus.
        this.control(new StartTrainingButtonBuilder2(
                this, "spinButtonOk", rootBuilder.windowBuilder.popup.texts.getText("startTraining")));
        this.panel(new StartTrainingButtonSpacerPanelBuilder(this));
        this.control(new CloseButtonBuilder3(
                this, "spinButtonCancel", rootBuilder.windowBuilder.popup.texts.getText("close")));
    }
}
