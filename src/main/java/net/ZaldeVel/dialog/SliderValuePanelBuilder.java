/*
 * Builds the right 30% column of the slider row, holding text element "sliderSlowValue", which
 * SlowMotionPopup.setValueText finds by id and rewrites.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderValuePanelBuilder extends PanelBuilder {
	private SliderRowBuilder2 parent;

	SliderValuePanelBuilder(SliderRowBuilder2 parent) {
		this.parent = parent;
		this.width("30%");
		this.childLayoutVertical();
		this.alignRight();
		this.text(new SliderValueTextBuilder(this, "sliderSlowValue"));
	}
}
