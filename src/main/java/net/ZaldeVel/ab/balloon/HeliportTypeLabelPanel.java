/*
 * Holds the heliport type caption in a horizontal panel 60 percent wide with scaled 10-pixel
 * padding left and right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeliportTypeLabelPanel extends PanelBuilder {

	/**
	 * Package-visible since HeliportTypeLabel reads it on its way to the texts.
	 */
	HeliportTypeRow owner;

	HeliportTypeLabelPanel(HeliportTypeRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");
		{
			text(new HeliportTypeLabel(this));
		}
	}
}
