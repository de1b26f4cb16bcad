package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The row with the dynamic threshold slider and its corresponding value
 * 
 */
final class DynamicThresholdRowPanel extends PanelBuilder{

	private DynamicColumn parent;
	
	DynamicThresholdRowPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		// The slider takes 70% and the value text 30% of the row.
		height(22.0F * MainApp.resolutionScale + "px");
		panel(new DynamicThresholdSliderCell(this));
		panel(new DynamicThresholdValueCell(this));
	}
}
