/*
 * Builds the black, left-aligned area caption in the font FontManager supplies, 22 pixels times
 * resolutionScale high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AreaLabel2 extends TextBuilder {
	private AreaLabelPanel owner;

	AreaLabel2(AreaLabelPanel owner) {
		super();
		this.owner = owner;

		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);

		// Walks label panel, row, CargoPanelBuilder and its parent twice to reach texts, then
		// reads the key bpArea.
		text(owner.owner.owner.parent.parent.texts.getString("bpArea"));
	}
}
