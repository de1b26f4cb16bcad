/*
 * Builds the left-aligned label that opens the algorithm row before the slider. It takes a fifth
 * of the row width and uses black text and the shared font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SlowLabelTextBuilder
extends TextBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private AlgorithmRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	SlowLabelTextBuilder(AlgorithmRowPanelBuilder parent){
		this.parent		= parent;
		width("20%");
		alignLeft();
		textHAlignLeft();
		height(20.0f*MainApp.resolutionScale+"px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.0f*MainApp.resolutionScale + "px");               
		color(Color.BLACK);
		// Reads the "slowAlgorithm" entry through the row, the rescue panel, the window builder
		// and the popup, which works only because each ancestor stores its parent first.
		text(parent.parent.windowBuilder.owner.settings.getString("slowAlgorithm"));
	}

}
