/*
 * Builds the focusable 100 by 22 px OK button for OkButtonRowBuilder; a click makes Nifty call the
 * method named in interactOnClick on the screen controller, and the button uses Nifty's default
 * input mapping.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkOnlyButtonBuilder extends ButtonBuilder {
	private OkButtonRowBuilder parent;
	
	OkOnlyButtonBuilder(final OkButtonRowBuilder parent, final String id, final String text){
		super(id, text);
		this.parent = parent;
		
		width(MainApp.resolutionScale*100.f + "px");
		height(MainApp.resolutionScale*22.f + "px");
		alignRight();
		focusable(true);
		inputMapping("de.lessvoid.nifty.input.mapping.DefaultInputMapping");
		interactOnClick("buttonWarningOkMitCheckBox()");
	}
}
