/*
 * Builds the focusable continue-training button for PromenadeTrainingButtons, 22 scaled pixels
 * tall, using the control id and label from the caller.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButton extends ButtonBuilder {
    @SuppressWarnings("unused")
	private PromenadeTrainingButtons owner;

    ContinueTrainingButton(PromenadeTrainingButtons parent, String controlId, String label) {
        super(controlId, label);
        owner = parent;
        // Splits the leftover row width with the stop button; in a 300px row with an 8px gap, each
        // button gets 146px.
        width("*");
        height(22f * MainApp.resolutionScale + "px");
        // Focusable, so keyboard focus can be placed on it.
        focusable(true);
    }
}
