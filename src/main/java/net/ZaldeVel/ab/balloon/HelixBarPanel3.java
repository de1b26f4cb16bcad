/*
 * Builds a helixbar-styled panel for the basket window that holds RopeDetailsText3, keeping the
 * content panel as its parent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel3 extends PanelBuilder {
	BasketWindowContentPanel parent;

	HelixBarPanel3(BasketWindowContentPanel basketWindowContentPanel) {
		parent = basketWindowContentPanel;
		style("helixbar");
		text(new RopeDetailsText3(this));
	}
}
