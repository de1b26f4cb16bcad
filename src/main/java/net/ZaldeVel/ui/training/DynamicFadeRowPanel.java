package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The row with the dynamic "Fade In" slider and its corresponding value
 * 
 */
final class DynamicFadeRowPanel extends PanelBuilder{

	private DynamicColumn parent;
	
	DynamicFadeRowPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");
		panel(new DynamicFadeInSliderCell(this));
		// FadeInValuePanel is added second, so it sits to the right of the slider.
		panel(new FadeInValuePanel(this));
	}
}
