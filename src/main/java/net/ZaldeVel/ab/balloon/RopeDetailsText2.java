/*
 * Builds a helixtext-styled text showing the localized ropeDetails string, taking the localizer
 * from the basket popup through its panel and window.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class RopeDetailsText2 extends TextBuilder {
	private HelixBarPanel2 parent;

	RopeDetailsText2(HelixBarPanel2 parent2) {
		parent = parent2;
		style("helixtext");
		text(parent2.parent.window.popup.localizer.localize("ropeDetails"));
	}
}
