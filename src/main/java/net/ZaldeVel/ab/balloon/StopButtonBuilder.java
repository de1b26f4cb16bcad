/*
 * Stop button of the training row, given the id balloonButtonCancel by its row; width "*" shares
 * free width with the continue button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopButtonBuilder extends ButtonBuilder {

	private TrainingButtonRowBuilder parent;

	StopButtonBuilder(TrainingButtonRowBuilder parent, String id, String text){
		super(id, text);
		this.parent = parent;
		width("*");
		height(22f*MainApp.resolutionScale + "px");
	}

}
