package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A gap between the static and dynamic ring columns
 * 
 */
final class ColumnGapPanel extends PanelBuilder {
	
	private RingRowPanelBuilder parent;
	
	ColumnGapPanel(RingRowPanelBuilder row) {
		parent = row;
		// 5% plus the 47% dynamic column leaves 48% for the other column in the row.
		width("5%");
		childLayoutHorizontal();
	}
}
