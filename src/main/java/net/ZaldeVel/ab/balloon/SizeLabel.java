/*
 * Builds a left-aligned black label, 22 scaled pixels tall, in the font manager's font. Its text
 * is the localized bpSize string, found by walking four parent fields up from the enclosing cell.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SizeLabel extends TextBuilder {
	private SizeLabelCell parent;

	SizeLabel(SizeLabelCell parent2) {
		parent = parent2;
		height(22f * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(parent2.parent.parent.parent.parent.localizer.localize("bpSize"));
	}
}
