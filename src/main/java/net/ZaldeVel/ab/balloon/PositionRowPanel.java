/*
 * Lays out the position-stretch row, 22 scaled pixels high, with the 60% label column left of the
 * 40% drop-down column, so together they fill the width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PositionRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	PositionRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new PositionLabelColumn(this));
		panel(new PositionStretchColumn(this));

	}

}
