/*
 * Builds a button with the given id and title, 22 scaled pixels high, whose star width takes the
 * space left free in its row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SizedButton extends ButtonBuilder {
	
	@SuppressWarnings("unused")
	private NopitchButtonRow parent;

	SizedButton(NopitchButtonRow argParent, String argId, String argTitle) {
		super(argId, argTitle);
		
		// keep a reference to the parent object
		parent = argParent;
		
		width("*");
		height(22 * MainApp.resolutionScale + "px");
	}

}
