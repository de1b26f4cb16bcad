/*
 * Section header bar in the helixbar style, holding the localized laminar-wind title text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LaminarHeaderPanel extends PanelBuilder {
	HudPanel owner;

	LaminarHeaderPanel(HudPanel owner) {
		this.owner = owner;
		
		style("helixbar");
		text(new LaminarHeaderText(this));
	}

}
