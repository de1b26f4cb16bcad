/*
 * Builds the stop-training button, 22 scaled pixels tall, using the control id and label given by
 * PromenadeTrainingButtons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButton extends ButtonBuilder {
    @SuppressWarnings("unused")
	private PromenadeTrainingButtons owner;

    StopTrainingButton(PromenadeTrainingButtons parent, String controlId, String label) {
        super(controlId, label);
        owner = parent;
        // Shares the remaining width equally with the continue button; unlike that button,
        // focusable is not set here.
        width("*");
        height(22f * MainApp.resolutionScale + "px");
    }
}
