/*
 * Cancel button that shares the remaining row width through "*" and is 22 scaled pixels tall;
 * unlike Ok it does not call focusable.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder3 extends ButtonBuilder {
	private ButtonRowBuilder owner;

	CancelButtonBuilder3(final ButtonRowBuilder theOwner, final String theId, final String theLabel) {
		super(theId, theLabel);
		this.owner = theOwner;
		this.width("*");
		this.height((22 * MainApp.resolutionScale) + "px");
	}
}
