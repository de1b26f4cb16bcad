/*
 * Left-aligned black label in the FontManager font, 22 pixels times resolutionScale tall, showing
 * the text for the localized "height" key.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The localized height label
 * 
 */
final class HeightLabelBuilder2 extends TextBuilder {
	private HeightLabelCellBuilder parent;
	
	HeightLabelBuilder2(final HeightLabelCellBuilder cellBuilder) {
		parent = cellBuilder;
		// label
		height("" + (22 * resolutionScale) + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The localizer is reached through the cell, row and layout builders, so each of them must
		// assign its parent or host field before it creates its children, as their constructors
		// do.
		text(cellBuilder.parent.parent.host.owner.localizer.localize("height"));
	}
}
