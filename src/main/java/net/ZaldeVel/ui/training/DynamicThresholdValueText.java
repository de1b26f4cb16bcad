/*
 * Builds the right-aligned black value text shown beside the threshold slider, filling the width
 * of its cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The text for the Ring scene's dynamic threshold slider
 * 
 */
final class DynamicThresholdValueText extends TextBuilder {
	
	private DynamicThresholdValueCell parent;
	
	DynamicThresholdValueText(DynamicThresholdValueCell cell, String id) {
		super(id);
		parent = cell;
		// This height of 22 scaled pixels matches the slider's own height, which keeps the row
		// aligned.
		height(22.0F * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		text("0%");
	}
}
