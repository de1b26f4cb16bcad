/*
 * Holds the position stretch caption in a horizontal panel 60 percent wide, padded 10 pixels times
 * resolutionScale on each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * panel left=Label PositionStretch.
 * Dieses besteht aus dem Textfeld
 */
final class PositionStretchLabelPanel extends PanelBuilder {
	/**
	 * Package-visible because PositionStretchLabel2 follows it to the row and on to the texts.
	 */
	PositionStretchRow owner;

	PositionStretchLabelPanel(PositionStretchRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");

		// Text=neues PositionStretch-Label-Text
		{
			text(new PositionStretchLabel2(this));
		}
	}
}
