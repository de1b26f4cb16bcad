/*
 * Configures the continue button of the in-training row, sharing the row width with the stop
 * button. It is focusable so SpinPopup can focus it as the default OK button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButtonBuilder2 extends ButtonBuilder {
    private TrainingButtonRowPanelBuilder rowBuilder;

    ContinueTrainingButtonBuilder2(
            final TrainingButtonRowPanelBuilder rowBuilder, final String id, final String label) {
        super(id, label);
        this.rowBuilder = rowBuilder;

        this.width("*");
        this.height(22f * MainApp.resolutionScale + "px");
        this.focusable(true);
    }
}
