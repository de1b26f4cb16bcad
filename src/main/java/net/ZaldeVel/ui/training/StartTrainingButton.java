/*
 * Builds the focusable start-training button, 22 scaled pixels tall, using the id and label chosen
 * by StartTrainingButtons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButton extends ButtonBuilder {
    @SuppressWarnings("unused")
	private StartTrainingButtons owner;

    StartTrainingButton(StartTrainingButtons parent, String id, String label) {
        super(id, label);
        owner = parent;
        // Shares the row's leftover width equally with the close button.
        width("*");
        height(22f * MainApp.resolutionScale + "px");
        focusable(true);
    }
}
