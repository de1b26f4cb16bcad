/*
 * A column-header row whose 50%, 25% and 25% cells match the widths of the collective pitch and
 * cyclic rows, so the headers line up above them.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchHeaderRow extends PanelBuilder{

	HoverColumnBuilder parentBuilder;

	PitchHeaderRow(final HoverColumnBuilder parentBuilder) {
		// Set before the children are built, because both header texts read it while being
		// constructed.
		this.parentBuilder = parentBuilder;
		childLayoutHorizontal();
		height((22.0F * MainApp.resolutionScale)+"px");
		panel(new PitchHeaderLeftCell(this));
		panel(new PitchHeaderMeCell(this));
		panel(new PitchHeaderProgNameCell(this));
	}
}
