/*
 * Header text drawn with style "helixtext", showing the configuration entry under key
 * "hoverDetails".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HoverHeaderText extends TextBuilder{

	private HoverHeaderPanel parentBuilder;

	HoverHeaderText(final HoverHeaderPanel parentBuilder) {
		this.parentBuilder = parentBuilder;
		style("helixtext");
		// Walks from the header panel to SettingsBodyPanel, then SettingsColumnPanel and
		// HoverRowBuilder, to reach its content.
		text(parentBuilder.parentBuilder.parentBuilder.parentBuilder.content.window.popup.configuration.
				getText("hoverDetails"));
	}
}
