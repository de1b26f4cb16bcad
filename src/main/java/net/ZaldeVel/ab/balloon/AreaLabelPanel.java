/*
 * Holds the area caption in a horizontal panel 60 percent wide, padded 10 pixels times
 * resolutionScale on each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AreaLabelPanel extends PanelBuilder {
	/**
	 * Package-visible because AreaLabel2 reads it to reach the texts.
	 */
	AreaRow owner;

	AreaLabelPanel(AreaRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");

		// Text=neues Area-Label-Text
		{
			text(new AreaLabel2(this));
		}
	}
}
