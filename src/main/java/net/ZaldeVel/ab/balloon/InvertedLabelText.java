/*
 * Builds a left-aligned black label, 22 px high times the scale, in the FontManager font, with the
 * configuration text under "inverted".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class InvertedLabelText extends TextBuilder{

	private InvertedLabelCell2 parentBuilder;

	InvertedLabelText(final InvertedLabelCell2 parentBuilder) {
		this.parentBuilder = parentBuilder;
		height((22.0F*MainApp.resolutionScale)+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Five hops: label cell, InvertedRow, SettingsBodyPanel, SettingsColumnPanel,
		// HoverRowBuilder, then its content; each must already be set.
		text(parentBuilder.parentBuilder.parentBuilder.parentBuilder.parentBuilder.content.
				window.popup.configuration.getText("inverted"));
	}
}
