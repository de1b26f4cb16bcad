/*
 * Shows the texts entry ropeHeliportDetails in style helixtext, reached through the bar panel,
 * CargoPanelBuilder and two parent links.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarText extends TextBuilder {

	private HelixBarPanel5 owner;

	HelixBarText(HelixBarPanel5 owner) {
		super();
		this.owner = owner;

		style("helixtext");
		text(owner.owner.parent.parent.texts.getString("ropeHeliportDetails"));
	}
}
