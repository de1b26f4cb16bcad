/*
 * Ok button with width "*" and a height of 22 scaled pixels, made focusable so NotificationPopup
 * can give it focus on open.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder3 extends ButtonBuilder {
	private ButtonRowBuilder owner;

	OkButtonBuilder3(final ButtonRowBuilder theOwner, final String theId, final String theLabel) {
		super(theId, theLabel);
		this.owner = theOwner;
		this.width("*");
		this.height((22 * MainApp.resolutionScale) + "px");
		this.focusable(true);
	}
}
