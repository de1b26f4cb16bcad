/*
 * Builds the left 60% column of the rope-bottom row, padded 10 scaled pixels per side. It holds a
 * RopeDetailsLabel constructed with this column as its owner.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BottomLabelColumn extends PanelBuilder
{

	RopeBottomRowPanel owner;

	BottomLabelColumn(RopeBottomRowPanel owner)
	{
		super();
		this.owner = owner;

		width("60%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");

		text(new RopeDetailsLabel(this));

	}

}
