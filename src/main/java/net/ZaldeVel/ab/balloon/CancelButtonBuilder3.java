/*
 * Configures the footer's Cancel button; FooterButtonRowBuilder supplies its id and localized
 * caption.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder3 extends ButtonBuilder
{
	private FooterButtonRowBuilder owner;

	CancelButtonBuilder3(final FooterButtonRowBuilder owner, final String id, final String text)
	{
		super(id, text);

		this.owner = owner;

		// With "*", this button and the OK button share the width left over after the fixed gap
		// between them.
		this.width("*");
		this.height(22 * MainApp.resolutionScale + "px");
	}
}
