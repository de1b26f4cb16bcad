/*
 * Adds an empty, fixed-height gap to the emergency content column, between the view-direction row
 * and the button row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerPanelBuilder2 extends PanelBuilder
{
	private EmergencyContentPanelBuilder owner;

	BottomSpacerPanelBuilder2(final EmergencyContentPanelBuilder owner)
	{
		super();

		this.owner = owner;

		this.childLayoutCenter();

		// The height is 16 units times the resolution scale, so a scale of 1.5 gives 24 pixels.
		this.height(16 * MainApp.resolutionScale + "px");
	}
}
