/*
 * Builds a panel with the "helixbar" style whose only child is the HelixBarText caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel2 extends PanelBuilder {
	PerformanceLeftColumn owner;
	HelixBarPanel2(PerformanceLeftColumn owner) {
		this.owner=owner;
		style("helixbar");
		text(new HelixBarText(this));
	}
}
