/*
 * Gap of 8 pixels times the resolution scale between the Ok and Cancel buttons.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonGapPanelBuilder extends PanelBuilder {
	private ButtonRowBuilder owner;

	ButtonGapPanelBuilder(final ButtonRowBuilder theOwner) {
		super();
		this.owner = theOwner;
		this.width((8 * MainApp.resolutionScale) + "px");
	}
}
