package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the text label for the Ring scene's dynamic transparency
 * 
 */
final class DynamicTransparencyValueCell extends PanelBuilder {
	
	private DynamicTransparencyRowPanel parent;
	
	DynamicTransparencyValueCell(DynamicTransparencyRowPanel row) {
		super();
		this.parent = row;
		width("30%");
		childLayoutVertical();
		alignRight();
		// The id "sliderDynamicTransparencyValue" lets the controller write the slider's value
		// here.
		text(new DynamicTransparencyValueText(this, "sliderDynamicTransparencyValue"));
	}
}
