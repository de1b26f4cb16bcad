/*
 * Section header bar in the helixbar style, holding the localized wind-activation title.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindActivationHeaderPanel extends PanelBuilder {
	HudPanel owner;
	
	WindActivationHeaderPanel(HudPanel owner) {
		this.owner = owner;
		
		style("helixbar");
		text(new WindActivationHeaderText(this));
	}

}
