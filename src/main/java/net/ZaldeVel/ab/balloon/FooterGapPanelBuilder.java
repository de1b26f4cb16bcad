/*
 * Provides the fixed gap between the footer's OK and Cancel buttons, 8 units wide; at a scale of
 * 1.5 it is 12 pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FooterGapPanelBuilder extends PanelBuilder
{
	private FooterButtonRowBuilder owner;

	FooterGapPanelBuilder(final FooterButtonRowBuilder owner)
	{
		super();

		this.owner = owner;

		this.width(8 * MainApp.resolutionScale + "px");
	}
}
