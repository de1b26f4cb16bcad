/*
 * Builds the left 60% column of the position-stretch row, padded 10 scaled pixels per side. The
 * owner is set before the label that reads it is built.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PositionLabelColumn extends PanelBuilder
{

	PositionRowPanel owner;

	PositionLabelColumn(PositionRowPanel owner)
	{
		super();
		this.owner = owner;

		width("60%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");

		text(new PositionStretchLabel(this));

	}

}
