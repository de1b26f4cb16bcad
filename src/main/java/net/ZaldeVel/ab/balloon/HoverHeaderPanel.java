/*
 * The header bar at the top of SettingsBodyPanel, drawn with style "helixbar" and holding a
 * HoverHeaderText.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverHeaderPanel extends PanelBuilder {

	SettingsBodyPanel parentBuilder;

	HoverHeaderPanel(final SettingsBodyPanel parentBuilder) {
		// Set before the text child is built, because HoverHeaderText reads it at once.
		this.parentBuilder = parentBuilder;
		style("helixbar");
		text(new HoverHeaderText(this));
	}
}
