/*
 * Holds the number-of-heliports caption in a horizontal panel 60 percent wide, padded 10 pixels
 * times resolutionScale on both sides.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * panel left=Label NumberHeliports.
 * Dieses besteht aus dem Textfeld
 */
final class NumberHeliportsLabelPanel extends PanelBuilder {

	/**
	 * Package-visible because NumberHeliportsLabel follows it to the row and on to the texts.
	 */
	NumberHeliportsRow owner;

	NumberHeliportsLabelPanel(NumberHeliportsRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");

		{
			text(new NumberHeliportsLabel(this));
		}
	}
}
