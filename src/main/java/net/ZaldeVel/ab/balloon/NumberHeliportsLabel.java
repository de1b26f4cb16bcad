/*
 * Builds the caption for the number of heliports: black, left-aligned, FontManager's font, 22
 * pixels times resolutionScale high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * text in panel.
 */
final class NumberHeliportsLabel extends TextBuilder {

	private NumberHeliportsLabelPanel owner;

	NumberHeliportsLabel(NumberHeliportsLabelPanel owner) {
		super();
		this.owner = owner;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Reaches texts through label panel, row, CargoPanelBuilder and two parent links, then
		// reads numberHeliports.
		text(owner.owner.owner.parent.parent.texts.getString("numberHeliports"));
	}
}
