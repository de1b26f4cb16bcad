/*
 * Builds the right-aligned label placed after the algorithm slider. It takes a fifth of the row
 * width and is drawn in black with the shared font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FastLabelTextBuilder
extends TextBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private AlgorithmRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	FastLabelTextBuilder(AlgorithmRowPanelBuilder parent){
		this.parent		= parent;
		width("20%");
		alignRight();
		textHAlignRight();
		height(20.0f*MainApp.resolutionScale+"px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.0f*MainApp.resolutionScale + "px");               
		color(Color.BLACK);
		// The settings are reached through the row, the rescue panel and the window builder, so
		// every one of these must store its parent before it builds its children.
		text(parent.parent.windowBuilder.owner.settings.getString("fastAlgorithm"));
	}

}
