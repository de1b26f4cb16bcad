/*
 * Close button of the start row; width "*" shares the row's free width with the start button, at a
 * scaled 22-pixel height.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseButtonBuilder extends ButtonBuilder {

	private StartButtonRowBuilder parent;

	CloseButtonBuilder(StartButtonRowBuilder parent, String id, String text){
		super(id, text);
		this.parent = parent;
		width("*");
		height(22f*MainApp.resolutionScale + "px");
	}

}
