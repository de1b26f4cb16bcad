package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The padded cell containing the text-only Ring scene's "Threshold" label
 * 
 */
final class ThresholdLabelCell extends PanelBuilder {

	SizeRowPanel parent;
	
	ThresholdLabelCell(SizeRowPanel parent) {
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		// A 10px base inset on each side, scaled by uiScale.
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		paddingRight(10.0F * MainApp.resolutionScale + "px");
		// The label's text comes from HeightLabel2, built with this cell as its parent.
		text(new HeightLabel2(this));
	}
}
