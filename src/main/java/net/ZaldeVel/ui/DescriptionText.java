/*
 * Builds a black text block in the FontManager font that wraps and is aligned top-left. It is 370
 * px wide and 2100 px tall, both times the resolution scale, and shows the text passed in.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class DescriptionText extends TextBuilder {
	private SidePanelBuilder2 owner;

	DescriptionText(SidePanelBuilder2 owner, String text) {
		this.owner = owner;
		width(370 * MainApp.resolutionScale + "px");
		height(2100 * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		textVAlignTop();
		wrap(true);
		focusable(false);
		color(Color.BLACK);
		text(text);
	}
}
