/*
 * Panel holding the horizontal sliderSlow slider. It takes 70% of its parent's width, with 10
 * scaled px of left padding.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderSlowPanel extends PanelBuilder {

	private SlowMotionRowBuilder parent;
	
	SliderSlowPanel(SlowMotionRowBuilder parent) {
		this.parent = parent;
		
		this.width("70%");
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		this.control(new SliderSlowSlider(this, "sliderSlow", false));		
	}
	
}
