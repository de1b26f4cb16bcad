/*
 * Lays out the object row, 22 scaled pixels high, placing the 60% label column beside the 40%
 * object-type drop-down column.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	ObjectRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new ObjectLabelColumn(this));
		panel(new ObjectTypeColumn(this));

	}

}
