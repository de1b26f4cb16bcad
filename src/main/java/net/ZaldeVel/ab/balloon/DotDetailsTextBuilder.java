/*
 * Builds the dot window's header text in the helixtext style.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class DotDetailsTextBuilder extends TextBuilder {

	private DotHelixBarPanelBuilder parent;

	DotDetailsTextBuilder(DotHelixBarPanelBuilder parent) {
		super();
		this.parent = parent;
		style("helixtext");

		// Walks from bar to panel to window to the popup's localizer. This works because each
		// ancestor sets parent before building its children.
		text(parent.parent.parent.parent.localizer.localize("dotDetails"));
	}
}
