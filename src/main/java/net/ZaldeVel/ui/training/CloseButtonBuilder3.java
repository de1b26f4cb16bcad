/*
 * Configures the close button of the start-training row, 22 scaled pixels high; the row passes the
 * id "spinButtonCancel", so SpinButtonListener treats a click on it as cancel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CloseButtonBuilder3 extends ButtonBuilder {
    private StartTrainingButtonRowPanelBuilder rowBuilder;

    CloseButtonBuilder3(
            StartTrainingButtonRowPanelBuilder rowBuilder, final String id, final String label) {
        super(id, label);
        this.rowBuilder = rowBuilder;

        // A star width lets it share the row's leftover space with the start button.
        this.width("*");
        this.height(22f * MainApp.resolutionScale + "px");
    }
}
