/*
 * Builds a left-aligned black label, 22 scaled pixels high, in the shared font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RopeDifficultyLabelBuilder extends TextBuilder {

	private ViewDirectionLabelPanelBuilder parent;

	RopeDifficultyLabelBuilder(ViewDirectionLabelPanelBuilder parent) {
		super();
		this.parent = parent;
		height((22f*MainApp.resolutionScale) + "px");

		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The localized ropeDifficulty string comes from texts up the parent chain, so each
		// ancestor must set parent before building its children.
		text(parent.parent.parent.parent.parent.texts.localize("ropeDifficulty"));
	}
}
