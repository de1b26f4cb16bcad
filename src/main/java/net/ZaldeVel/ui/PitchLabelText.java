/*
 * Shows the black, left-aligned caption "Pitch" in the FontManager font, 22 px tall times the
 * resolution scale, which matches the height of its row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PitchLabelText extends TextBuilder {
	private PitchLabelPanel owner;

	PitchLabelText(PitchLabelPanel owner) {
		this.owner = owner;
		height(22 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		color(Color.BLACK);
		textHAlignLeft();
		text("Pitch");
	}
}
