/*
 * Builds the right 34% column of the edge filter row, which together with the 66% label column
 * fills the row. It holds drop-down "dropDownEdgeFiltering".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class EdgeDropDownPanelBuilder extends PanelBuilder {
	private EdgeFilterRowBuilder parent;

	EdgeDropDownPanelBuilder(EdgeFilterRowBuilder parent) {
		this.parent = parent;
		this.width("34%");
		this.childLayoutVertical();
		this.control(new EdgeDropDownBuilder(this, "dropDownEdgeFiltering"));
	}
}
