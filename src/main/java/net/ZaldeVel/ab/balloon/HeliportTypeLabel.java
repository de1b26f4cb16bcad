/*
 * Builds the black, left-aligned heliport type caption in FontManager's font, 22 pixels times
 * resolutionScale high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeliportTypeLabel extends TextBuilder {

	private HeliportTypeLabelPanel owner;

	/**
	 * Constructor for HeliportType Label Text
	 */
	HeliportTypeLabel(HeliportTypeLabelPanel owner) {
		super();
		this.owner = owner;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Goes from label panel to row to CargoPanelBuilder, then up two parent links to texts,
		// and reads the key heliportType.
		text(owner.owner.owner.parent.parent.texts.getString("heliportType"));
	}
}
