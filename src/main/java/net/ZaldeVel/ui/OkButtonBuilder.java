/*
 * Sizes the OK button to 120 by 22 pixels, with 5 pixel margins on each side, all multiplied by
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder extends ButtonBuilder {
	
	private ButtonBarBuilder parent;
	
	OkButtonBuilder(final ButtonBarBuilder parent, final String id, final String label) {
		super(id, label);
		this.parent = parent;
		alignRight();
		// At scale 2 the width string is 240.0px.
		width(((float)120)*MainApp.resolutionScale+"px");
        height(((float)22)*MainApp.resolutionScale+"px");
        marginLeft(((float)5)*MainApp.resolutionScale+"px");
        marginRight(((float)5)*MainApp.resolutionScale+"px");
        // The button is made focusable here, unlike the Cancel button, which does not set this.
        focusable(true);
	}
}
