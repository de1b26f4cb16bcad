/*
 * Builds a helixbar-styled panel that holds the rope details heading text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel extends PanelBuilder {
	BalloonContentBuilder parent;

	HelixBarPanel(BalloonContentBuilder parent2) {
		parent = parent2;
		style("helixbar");
		text(new RopeDetailsText(this));
	}
}
