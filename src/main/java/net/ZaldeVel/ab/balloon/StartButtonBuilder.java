/*
 * Focusable start button of the start row; width "*" shares free width with the close button, at a
 * scaled 22-pixel height.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartButtonBuilder extends ButtonBuilder {

	private StartButtonRowBuilder parent;

	StartButtonBuilder(StartButtonRowBuilder parent, String id, String text){
		super(id, text);
		this.parent = parent;
		width("*");
		height(22f*MainApp.resolutionScale + "px");
		focusable(true);
	}

}
