package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.app.MainApp;

/**
 * The slider for the Ring scene's dynamic threshold
 * 
 */
final class DynamicThresholdSliderCell extends PanelBuilder {

	private DynamicThresholdRowPanel parent;
	
	DynamicThresholdSliderCell(DynamicThresholdRowPanel row) {
		super();
		this.parent = row;
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10.0F * MainApp.uiScale + "px");
		// The id "sliderDynamicThreshold" must match the id the controller looks up.
		control(new DynamicThresholdSlider(this, "sliderDynamicThreshold", false));
	}
}
