/*
 * Configures the footer's OK button: explicitly focusable, stretched with "*" to share the free
 * width with Cancel, and one scaled 22-unit line tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder3 extends ButtonBuilder
{
	private FooterButtonRowBuilder owner;

	OkButtonBuilder3(final FooterButtonRowBuilder owner, final String id, final String text)
	{
		super(id, text);

		this.owner = owner;

		this.focusable(true);
		this.width("*");
		this.height(22 * MainApp.resolutionScale + "px");
	}
}
