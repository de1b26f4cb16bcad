/*
 * Builds a left-aligned black label, 22 px high times the scale, in the font from FontManager,
 * with the configuration text for key "collectivePitch".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CollectivePitchLabelText extends TextBuilder{

	private CollectivePitchLabelCell parentBuilder;

	CollectivePitchLabelText(final CollectivePitchLabelCell parentBuilder) {
		this.parentBuilder = parentBuilder;
		height((22.0F*MainApp.resolutionScale)+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Climbs from the label cell to CollectivePitchRow, then HoverColumnBuilder and its row.
		// This runs inside the parents' constructors, so each link must already be set.
		text(parentBuilder.parentBuilder.parentBuilder.row.content.
				window.popup.configuration.getText("collectivePitch"));
	}
}
