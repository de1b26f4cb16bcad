/*
 * Builds a left-aligned black label in the FontManager font, its height scaled by
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The text for the generic "Color" label
 * 
 */
final class DynamicColorText extends TextBuilder {
	
	private DynamicColorLabelCell parent;
	
	DynamicColorText(DynamicColorLabelCell parent) {
		super();
		this.parent = parent;
		height(22.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Walks up through the label cell, row, column and row builder to reach the ring menu
		// config, then reads "ringColor".
		text(parent.parent.parent.parent.body.window.ringMenu.config.getString("ringColor"));
	}
}
