/*
 * Holds the rope length caption in a horizontal panel 60 percent wide with 10 pixels times
 * resolutionScale padding each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * panel left=Label Seillänge.
 * Dieses besteht aus dem Textfeld
 */
final class RopeLengthLabelPanel extends PanelBuilder {
	/**
	 * Package-visible for RopeLengthLabel2's lookup chain.
	 */
	RopeLengthRow owner;

	RopeLengthLabelPanel(RopeLengthRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");

		{
			text(new RopeLengthLabel2(this));
		}
	}
}
