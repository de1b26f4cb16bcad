/*
 * Right-aligned panel taking 30% of its parent's width, holding the sliderSlowValue text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderSlowValuePanel extends PanelBuilder {

	private SlowMotionRowBuilder parent;

	SliderSlowValuePanel(SlowMotionRowBuilder parent) {
		this.parent = parent;
		
		this.width("30%");
		childLayoutVertical();
		alignRight();
		this.text(new SliderSlowValueText(this, "sliderSlowValue"));
	}
}
