/*
 * Gives a fixed gap of 8 pixels times resolutionScale between the continue and stop buttons, so
 * they never touch.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/** Spacer zwischen den Buttons. */
final class SpacerBetweenTrainingButtons extends PanelBuilder {

	private ContinueStopTrainingRow owner;

	SpacerBetweenTrainingButtons(ContinueStopTrainingRow owner) {
		super();
		this.owner = owner;

		// Only a width is set; the height comes from the layout.
		width(8 * MainApp.resolutionScale + "px");

	}
}
