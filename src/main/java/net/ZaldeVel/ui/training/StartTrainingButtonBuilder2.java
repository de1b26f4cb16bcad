/*
 * Configures the start button of the row used outside training mode, sharing the row width; it is
 * focusable so SpinPopup can focus it as the default OK button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButtonBuilder2 extends ButtonBuilder {
    private StartTrainingButtonRowPanelBuilder rowBuilder;

    StartTrainingButtonBuilder2(
            final StartTrainingButtonRowPanelBuilder rowBuilder, final String id, final String label) {
        super(id, label);
        this.rowBuilder = rowBuilder;

        this.width("*");
        this.height(22f * MainApp.resolutionScale + "px");
        this.focusable(true);
    }
}
