/*
 * Builds a left-aligned black header text, 22 px high times the scale, in the FontManager font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PitchHeaderLeftText extends TextBuilder{

	private PitchHeaderLeftCell parentBuilder;

	PitchHeaderLeftText(final PitchHeaderLeftCell parentBuilder) {
		this.parentBuilder = parentBuilder;
		height((22.0F*MainApp.resolutionScale)+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// A literal string rather than a configuration lookup, so unlike the other header texts it
		// does not depend on the parent chain.
		text("");
	}
}
