/*
 * Builds the helixbar-styled header bar holding the details text; that text reads parent to reach
 * the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DotHelixBarPanelBuilder extends PanelBuilder {

	DotPanelBuilder parent;

	DotHelixBarPanelBuilder(DotPanelBuilder parent) {
		super();
		this.parent = parent;
		style("helixbar");

		text(new DotDetailsTextBuilder(this));		
	}
}
