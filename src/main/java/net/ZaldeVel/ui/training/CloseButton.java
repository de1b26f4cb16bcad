/*
 * Builds the close button of the start-training row, 22 scaled pixels tall, using the id and label
 * passed in by StartTrainingButtons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseButton extends ButtonBuilder {
    @SuppressWarnings("unused")
	private StartTrainingButtons owner;

    CloseButton(StartTrainingButtons parent, String id, String label) {
        super(id, label);
        owner = parent;
        // The "*" width makes it share the row's remaining width with the start button after the
        // gap.
        width("*");
        height(22f * MainApp.resolutionScale + "px");
    }
}
