/*
 * Builds the header row of the control column, 22 scaled pixels high, with a title cell, a Me cell
 * and a program-name cell placed side by side from left to right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ControlRowPanelBuilder extends PanelBuilder {
	PromenadeColumnBuilder columnBuilder;

	ControlRowPanelBuilder(final PromenadeColumnBuilder columnBuilder) {
		this.columnBuilder = columnBuilder;
		childLayoutHorizontal();
		
		height(22*MainApp.resolutionScale+"px");
		
		panel(new PitchTitleCell(this));
		panel(new MeCellPanel(this));
		panel(new ProgNameCellPanel(this));
	}
}
