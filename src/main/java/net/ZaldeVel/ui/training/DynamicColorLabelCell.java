/*
 * Builds a half-width cell, padded 10 scaled pixels on each side, that holds the color label text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The cell holding the "Color" label text
 * 
 */
final class DynamicColorLabelCell extends PanelBuilder {
	
	DynamicColorRowPanel parent;
	
	DynamicColorLabelCell(DynamicColorRowPanel parent) {
		super();
		// Assigned before the text is built, because DynamicColorText reads its label through this
		// cell's parent chain.
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		paddingRight(10.0F * MainApp.resolutionScale + "px");
		text(new DynamicColorText(this));
	}
}
