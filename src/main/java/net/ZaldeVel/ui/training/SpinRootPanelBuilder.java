/*
 * Stacks the popup body from top to bottom: helix text, spacer, only-height row, spacer, height
 * row, spacer, and one button row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpinRootPanelBuilder extends PanelBuilder {
    final SpinWindowBuilder windowBuilder;

    SpinRootPanelBuilder(SpinWindowBuilder windowBuilder) {
        super();

        this.windowBuilder = windowBuilder;

        this.childLayoutVertical();

        this.panel(new HelixBarPanelBuilder5(this));
        this.panel(new CenteredSpacerPanelBuilder(this));
        this.panel(new OnlyHeightRowPanelBuilder(this));
        this.panel(new BottomSpacerPanelBuilder2(this));
        this.panel(new HeightRowPanelBuilder(this));
        this.panel(new LowerSpacerPanelBuilder(this));
        // Training mode gives continue and stop buttons, otherwise start and close; both rows use
        // the same ids, so one listener serves either row.
        if (this.windowBuilder.popup.trainingMode) {
            this.panel(new TrainingButtonRowPanelBuilder(this));
        } else {
            this.panel(new StartTrainingButtonRowPanelBuilder(this));
        }
    }
}
