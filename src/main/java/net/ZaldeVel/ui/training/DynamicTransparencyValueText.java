/*
 * Builds the right-aligned black text beside the dynamic transparency slider, in the FontManager
 * font at full cell width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The text label for the Ring scene's dynamic transparency slider
 * 
 */
final class DynamicTransparencyValueText extends TextBuilder {
	
	private DynamicTransparencyValueCell parent;
	
	DynamicTransparencyValueText(DynamicTransparencyValueCell cell, String id) {
		super(id);
		parent = cell;
		// Uses the same 22 scaled pixels as the slider, so both line up in the row.
		height(22.0F * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		text("0%");
	}
}
