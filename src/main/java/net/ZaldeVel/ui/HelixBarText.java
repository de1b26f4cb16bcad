/*
 * Shows the "smokeConfig" string with the "helixtext" style; the string is looked up in the
 * strings table reached by walking up the owner chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarText extends TextBuilder {
	private HelixBarPanel2 owner;

	HelixBarText(HelixBarPanel2 owner) {
		this.owner = owner;
		style("helixtext");
		text(owner.owner.owner.owner.owner.owner.owner.owner.strings.get("smokeConfig"));
	}
}
