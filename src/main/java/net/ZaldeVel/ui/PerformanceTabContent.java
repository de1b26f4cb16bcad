/*
 * Lays out the performance tab horizontally: the left column at 49% width, then a gutter panel,
 * then the helix options column.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PerformanceTabContent extends PanelBuilder {
	PerformanceTab owner;
	PerformanceTabContent(PerformanceTab owner) {
		this.owner=owner;
		childLayoutHorizontal();
		panel(new PerformanceLeftColumn(this));
		panel(new LeftGutterPanel(this));
		panel(new HelixOptionsColumn(this));
	}
}
