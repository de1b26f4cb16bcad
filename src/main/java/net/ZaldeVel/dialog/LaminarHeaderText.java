/*
 * Header text in the helixtext style, looked up under the key laminar through the dialog screen's
 * localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class LaminarHeaderText extends TextBuilder {
	private LaminarHeaderPanel owner;

	LaminarHeaderText(LaminarHeaderPanel owner) {
		this.owner = owner;
		
		style("helixtext");
		text(owner.owner.windowBuilder.owner.localizer.getText("laminar"));
	}

}
