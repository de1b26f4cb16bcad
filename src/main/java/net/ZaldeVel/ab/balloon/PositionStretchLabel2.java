/*
 * Builds the black, left-aligned position stretch caption in FontManager's font, 22 pixels times
 * resolutionScale high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * text in panel.anhand der Spracheinstellungen werden die Texte holen.
 */
final class PositionStretchLabel2 extends TextBuilder {

	private PositionStretchLabelPanel owner;

	PositionStretchLabel2(PositionStretchLabelPanel owner) {
		super();
		this.owner = owner;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Reaches texts through label panel, row, CargoPanelBuilder and two parent links, then
		// reads positionStretch.
		text(owner.owner.owner.parent.parent.texts.getString("positionStretch"));
	}
}
