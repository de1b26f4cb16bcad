/*
 * Builds the left 60% column of the object row, padded 10 scaled pixels per side. The owner is
 * stored before the label that reads it is built.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectLabelColumn extends PanelBuilder
{

	ObjectRowPanel owner;

	ObjectLabelColumn(ObjectRowPanel owner)
	{
		super();
		this.owner = owner;

		width("60%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");

		text(new ObjectLabel(this));

	}

}
