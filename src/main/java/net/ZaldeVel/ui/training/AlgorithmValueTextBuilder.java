/*
 * Builds the right-aligned value text at the end of the algorithm row. It takes a fifth of the row
 * width and is drawn in black with the shared font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AlgorithmValueTextBuilder
extends TextBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private AlgorithmRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	AlgorithmValueTextBuilder(AlgorithmRowPanelBuilder parent, String id){
		// The row passes the id "textAlgorithm", which sets this text apart from the neighbouring
		// labels; those are styled much the same but are built without an id.
		super(id);
		this.parent		= parent;
		width("20%");
		alignRight();
		textHAlignRight();
		height(20.0f*MainApp.resolutionScale+"px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.0f*MainApp.resolutionScale + "px");               
		color(Color.BLACK);
		text("1");
	}

}
