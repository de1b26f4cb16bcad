/*
 * Builds a right-aligned panel 20% of its row wide that stacks one text element, sliderCGValue,
 * for showing the value.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CgValuePanelBuilder extends PanelBuilder {
	private SliderRowBuilder owner;

	CgValuePanelBuilder(SliderRowBuilder owner) {
		this.owner = owner;
		this.width("20%");
		this.childLayoutVertical();
		this.alignRight();
		this.text(new CgValueTextBuilder(this, "sliderCGValue"));
	}
}
