/*
 * Left 70% of the slider row, padded by 10 px times the scale, holding the horizontal transparency
 * slider with the id sliderTransparency.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorSliderCellPanel extends PanelBuilder
{
	private RotorSliderRowPanel parent;

	RotorSliderCellPanel(RotorSliderRowPanel parent)
	{
		this.parent = parent;
		width("70%");
		childLayoutHorizontal();
		paddingLeft("" + (10 * MainApp.resolutionScale) + "px");
		control(new RotorTransparencySlider(this, "sliderTransparency", false));
	}
}
