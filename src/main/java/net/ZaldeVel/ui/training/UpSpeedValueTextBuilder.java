/*
 * Builds the right-aligned up-speed readout that fills its label column, drawn in black with the
 * shared font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class UpSpeedValueTextBuilder
extends TextBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private UpSpeedLabelPanelBuilder		parent;

	/**
	 * constructs
	 */
	UpSpeedValueTextBuilder(UpSpeedLabelPanelBuilder parent, String id){
		super(id);
		this.parent		= parent;
		height(22.0f*MainApp.resolutionScale+"px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		// The starting text "0.0 m/s" matches the slider's initial value of 0.
		text("0.0 m/s");
	}
}
