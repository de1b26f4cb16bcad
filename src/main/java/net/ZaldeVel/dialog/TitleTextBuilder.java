/*
 * Builds the black, left-aligned calibration title from the localized "titleCG" text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The title of the panel.
 */
final class TitleTextBuilder extends TextBuilder {
	private PaddedRowBuilder parent;

	TitleTextBuilder(final PaddedRowBuilder parent){
		super();
		this.parent = parent;

		height(MainApp.resolutionScale*22.f + "px");
		font(FontManager.getInstance().getFontName());
		color(Color.BLACK);
		textHAlignLeft();
		// Walks up through padded row, title row, panel and window builder to the popup; this
		// works because each constructor stores its parent before building children.
		text(parent.parent.parent.owner.owner.texts.getText("titleCG"));
	}
}
