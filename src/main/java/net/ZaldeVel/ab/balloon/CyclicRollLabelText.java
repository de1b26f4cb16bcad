/*
 * Builds a left-aligned black label, 22 px high times the scale, in the FontManager font, with the
 * configuration text under "cyclicRoll".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CyclicRollLabelText extends TextBuilder{

	private CyclicRollLabelCell parentBuilder;

	CyclicRollLabelText(final CyclicRollLabelCell parentBuilder) {
		this.parentBuilder = parentBuilder;
		height((22.0F*MainApp.resolutionScale)+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Climbs from the label cell to CyclicRollRow, then HoverColumnBuilder and its row; every
		// link must already be set.
		text(parentBuilder.parentBuilder.parentBuilder.row.content.
				window.popup.configuration.getText("cyclicRoll"));
	}
}
