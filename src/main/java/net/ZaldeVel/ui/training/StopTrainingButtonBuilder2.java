/*
 * Configures the stop button of the in-training row, 22 scaled pixels high and sharing the row's
 * width; its id "spinButtonCancel" sends clicks to the cancel handling.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButtonBuilder2 extends ButtonBuilder {
    private TrainingButtonRowPanelBuilder rowBuilder;

    StopTrainingButtonBuilder2(
            final TrainingButtonRowPanelBuilder rowBuilder, final String id, final String label) {
        super(id, label);
        this.rowBuilder = rowBuilder;

        this.width("*");
        this.height(22f * MainApp.resolutionScale + "px");
    }
}
