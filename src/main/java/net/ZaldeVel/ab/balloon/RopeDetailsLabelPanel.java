/*
 * Holds the rope details caption in a horizontal panel 60 percent wide, padded 10 pixels times
 * resolutionScale left and right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * panel left=Label Seildetails.
 * Dieses besteht aus dem Textfeld
 */
final class RopeDetailsLabelPanel extends PanelBuilder {
	// RopeDetails
	RopeDetailsRow owner;

	/**
	 * Must be given its row, since RopeDetailsLabel2 reads this owner during its own construction.
	 */
	RopeDetailsLabelPanel(RopeDetailsRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");

		{
			text(new RopeDetailsLabel2(this));
		}
	}
}
