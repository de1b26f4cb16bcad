/*
 * A horizontal row 22 px high times the scale, with a 50% label cell and two 25% checkbox cells.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicRollRow extends PanelBuilder{

	HoverColumnBuilder parentBuilder;

	CyclicRollRow(final HoverColumnBuilder parentBuilder) {
		// Set before the children are built, because CyclicRollLabelText reads it while being
		// constructed.
		this.parentBuilder = parentBuilder;
		childLayoutHorizontal();
		height((22.0F * MainApp.resolutionScale)+"px");
		panel(new CyclicRollLabelCell(this));
		panel(new CyclicRollMeCell(this));
		panel(new CyclicRollHelixCell(this));
	}
}
