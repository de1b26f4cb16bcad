package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the text label for the Ring scene's dynamic threshold
 * 
 */
final class DynamicThresholdValueCell extends PanelBuilder {
	
	private DynamicThresholdRowPanel parent;
	
	DynamicThresholdValueCell(DynamicThresholdRowPanel row) {
		super();
		this.parent = row;
		width("30%");
		childLayoutVertical();
		alignRight();
		// The id "sliderDynamicThresholdValue" is used to show the slider's value.
		text(new DynamicThresholdValueText(this, "sliderDynamicThresholdValue"));
	}
}
