/*
 * Builds the black, left-aligned intensity label, 22 px scaled tall, in the FontManager font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class IntensityLabelTextBuilder extends TextBuilder {
	private IntensityLabelPanelBuilder parent;

	IntensityLabelTextBuilder(IntensityLabelPanelBuilder parent) {
		this.parent = parent;
		this.height(MainApp.resolutionScale * 22f + "px");
		this.font(FontManager.getInstance().getFontName());
		this.textHAlignLeft();
		this.color(Color.BLACK);
		// "shadowIntensity" is used here only as a localization key and is unrelated to the text
		// field id of the same name. The localizer is reached through the parent chain, so every
		// link must already be set.
		this.text(parent.parent.owner.parent.parent.windowBuilder.popup.localizer.getString("shadowIntensity"));
	}
}
