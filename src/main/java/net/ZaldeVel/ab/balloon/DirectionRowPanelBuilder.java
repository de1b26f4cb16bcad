/*
 * Builds the horizontal view-direction row of the emergency dialog, with the label on the left and
 * the drop-down on the right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DirectionRowPanelBuilder extends PanelBuilder
{
	EmergencyContentPanelBuilder owner;

	DirectionRowPanelBuilder(final EmergencyContentPanelBuilder owner)
	{
		super();

		// This assignment must come before the child panels, whose constructors follow this
		// reference up to EmergencyPopup.
		this.owner = owner;

		this.childLayoutHorizontal();
		// The row is one scaled 22-unit line, matching the heights of the label text and the
		// drop-down.
		this.height(22 * MainApp.resolutionScale + "px");

		this.panel(new DirectionLabelPanelBuilder(this));
		this.panel(new DirectionDropPanelBuilder2(this));
	}
}
