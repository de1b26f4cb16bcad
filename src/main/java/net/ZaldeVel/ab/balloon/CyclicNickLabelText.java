/*
 * Builds a left-aligned black label, 22 px high times the scale, in the FontManager font, with the
 * configuration text under "cyclicNick".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CyclicNickLabelText extends TextBuilder{

	private CyclicNickLabelCell parentBuilder;

	CyclicNickLabelText(final CyclicNickLabelCell parentBuilder) {
		this.parentBuilder = parentBuilder;
		height((22.0F*MainApp.resolutionScale)+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Climbs from the label cell to CyclicNickRow, then HoverColumnBuilder and its row; every
		// link must already be set.
		text(parentBuilder.parentBuilder.parentBuilder.row.content.
				window.popup.configuration.getText("cyclicNick"));
	}
}
