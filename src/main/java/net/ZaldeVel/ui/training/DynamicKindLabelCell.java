/*
 * Builds a half-width cell, padded 10 scaled pixels on each side, that holds the kind label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The cell holding the "Kind" label text
 * 
 */
final class DynamicKindLabelCell extends PanelBuilder {
	
	DynamicKindRowPanel parent;
	
	DynamicKindLabelCell(DynamicKindRowPanel parent) {
		super();
		// Must be set before DynamicKindText is built, since that text reads through this field.
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		paddingRight(10.0F * MainApp.resolutionScale + "px");
		text(new DynamicKindText(this));
	}
}
