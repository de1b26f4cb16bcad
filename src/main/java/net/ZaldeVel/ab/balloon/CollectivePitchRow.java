/*
 * A horizontal row 22 px high times the scale, split into a 50% label cell and two 25% checkbox
 * cells that fill the full width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CollectivePitchRow extends PanelBuilder{

	HoverColumnBuilder parentBuilder;

	CollectivePitchRow(final HoverColumnBuilder parentBuilder) {
		// Assigned before the children are built, because CollectivePitchLabelText reads this
		// field during its own constructor.
		this.parentBuilder = parentBuilder;
		childLayoutHorizontal();
		height((22.0F * MainApp.resolutionScale)+"px");
		panel(new CollectivePitchLabelCell(this));
		panel(new CollectivePitchMeCell(this));
		panel(new CollectivePitchHelixCell(this));
	}
}
