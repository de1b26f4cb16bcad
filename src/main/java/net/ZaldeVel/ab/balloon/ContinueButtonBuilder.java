/*
 * Focusable continue button of the training row; width "*" shares free width with the stop button,
 * at a scaled 22-pixel height.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueButtonBuilder extends ButtonBuilder {

	private TrainingButtonRowBuilder parent;

	ContinueButtonBuilder(TrainingButtonRowBuilder parent, String id, String text){
		super(id, text);
		this.parent = parent;
		focusable(true);
		width("*");
		height(22f*MainApp.resolutionScale + "px");
			}

}
