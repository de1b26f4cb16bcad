/*
 * Builds a helixtext-styled text showing the localized ropeDetails string, with the localizer
 * reached through three parent fields.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class RopeDetailsText extends TextBuilder {
	private HelixBarPanel parent;

	RopeDetailsText(HelixBarPanel parent2) {
		parent = parent2;
		style("helixtext");
		text(parent2.parent.parent.parent.localizer.localize("ropeDetails"));
	}
}
