/*
 * A horizontal row 22 px high times the scale, split evenly between the label cell and the
 * checkbox cell.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InvertedRow extends PanelBuilder{

	SettingsBodyPanel parentBuilder;

	InvertedRow(final SettingsBodyPanel parentBuilder) {
		// Assigned first, because the label text climbs through this field while it is built.
		this.parentBuilder = parentBuilder;
		childLayoutHorizontal();
		height((22.0F * MainApp.resolutionScale)+"px");
		panel(new InvertedLabelCell2(this));
		panel(new InvertedCheckCell(this));
	}
}
