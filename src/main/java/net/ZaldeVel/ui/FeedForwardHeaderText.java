/*
 * Builds the black, left-aligned caption "Feed Forward Factors" in the FontManager font. It is 20
 * px tall with a 4 px left padding, both times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FeedForwardHeaderText extends TextBuilder {
	private FeedForwardHeaderPanel2 owner;

	FeedForwardHeaderText(FeedForwardHeaderPanel2 owner) {
		this.owner = owner;
		alignLeft();
		textHAlignLeft();
		height(20 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4 * MainApp.resolutionScale + "px");
		color(Color.BLACK);
		text("Feed Forward Factors");
	}
}
