/*
 * Builds the right-aligned black value text beside the static size slider, filling the width of
 * its cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The text label for the Ring scene's size slider
 * 
 */
final class SizeValueText extends TextBuilder {
	
	private SizeValueCell parent;
	
	SizeValueText(SizeValueCell parent, String id) {
		super(id);
		this.parent = parent;
		// The height matches the slider's 22 scaled pixels, for example "22.0px" at scale 1.0.
		height(22.0F * MainApp.resolutionScale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		text("0%");
	}
}
