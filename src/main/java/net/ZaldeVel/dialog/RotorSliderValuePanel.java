/*
 * Right 30% of the slider row, holding the text element sliderTransparencyValue that
 * updateTransparencyText rewrites.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotorSliderValuePanel extends PanelBuilder
{
	private RotorSliderRowPanel parent;

	RotorSliderValuePanel(RotorSliderRowPanel parent)
	{
		this.parent = parent;
		width("30%");
		childLayoutVertical();
		alignRight();
		text(new RotorSliderValueText(this, "sliderTransparencyValue"));
	}
}
