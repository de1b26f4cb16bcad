package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The row with the dynamic transparency slider and its corresponding value
 * 
 */
final class DynamicTransparencyRowPanel extends PanelBuilder{

	private DynamicColumn parent;
	
	DynamicTransparencyRowPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		// The slider cell takes 70% of the row and the value cell 30%.
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");
		panel(new DynamicTransparencySliderCell(this));
		panel(new DynamicTransparencyValueCell(this));
	}
}
