/*
 * Builds a helixbar-styled panel for the basket window that holds RopeDetailsText2. Its parent
 * field lets that text reach the popup's localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel2 extends PanelBuilder {
	BasketWindowContentPanel parent;

	HelixBarPanel2(BasketWindowContentPanel basketWindowContentPanel) {
		parent = basketWindowContentPanel;
		style("helixbar");
		text(new RopeDetailsText2(this));
	}
}
