/*
 * Adds an empty vertical gap to DotPanelBuilder's layout that is 16 units tall, so a scale of 1.25
 * gives 20 pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FooterSpacerPanelBuilder2 extends PanelBuilder
{
	private DotPanelBuilder owner;

	FooterSpacerPanelBuilder2(final DotPanelBuilder owner)
	{
		super();

		this.owner = owner;

		this.childLayoutCenter();

		this.height(16 * MainApp.resolutionScale + "px");
	}
}
