/*
 * Builds the black, left-aligned label for "shadowEdge", 22 px scaled tall, in the font named by
 * FontManager.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class EdgeLabelTextBuilder extends TextBuilder {
	private EdgeLabelPanelBuilder parent;

	EdgeLabelTextBuilder(EdgeLabelPanelBuilder parent) {
		this.parent = parent;
		this.height(MainApp.resolutionScale * 22f + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// The string is found by walking parent links up to the popup's localizer, so every link
		// in that chain must already be set when this constructor runs.
		this.text(parent.parent.owner.parent.parent.windowBuilder.popup.localizer.getString("shadowEdge"));
	}
}
