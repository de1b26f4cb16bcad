/*
 * Builds the black, left-aligned rope length caption in FontManager's font, 22 pixels times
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
final class RopeLengthLabel2 extends TextBuilder {

	private RopeLengthLabelPanel owner;

	RopeLengthLabel2(RopeLengthLabelPanel owner) {
		super();
		this.owner = owner;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Reaches texts through label panel, row, CargoPanelBuilder and two parent links, then
		// reads ropeLength.
		text(owner.owner.owner.parent.parent.texts.getString("ropeLength"));
	}
}
