/*
 * Builds the left 60% column of the rope-number row, padded 10 scaled pixels per side. The owner
 * is stored first because the label built next reads it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeLabelColumn extends PanelBuilder
{

	RopeRowPanel owner;

	RopeLabelColumn(RopeRowPanel owner)
	{
		super();
		this.owner = owner;

		width("60%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");

		text(new RopeNumberLabel(this));

	}

}
