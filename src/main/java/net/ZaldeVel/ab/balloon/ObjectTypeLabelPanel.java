/*
 * Holds the object type caption in a horizontal panel 60 percent wide with scaled 10-pixel side
 * padding.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectTypeLabelPanel extends PanelBuilder {

	/**
	 * Package-visible for ObjectTypeLabel's lookup chain.
	 */
	ObjectTypeRow owner;

	ObjectTypeLabelPanel(ObjectTypeRow owner) {
		super();
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");
		{
			text(new ObjectTypeLabel(this));
		}
	}
}
