/*
 * Builds the cell taking 80% of the slider row, padded 10 px on the left, that holds the slider
 * from CgSliderBuilder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderCellBuilder extends PanelBuilder {
	private SliderRowBuilder parent;
	SliderCellBuilder(final SliderRowBuilder parent){
		super();
		this.parent = parent;

		width("80%");
		childLayoutHorizontal();
		paddingLeft(MainApp.resolutionScale*10.f + "px");

		// The popup and subscribers find the slider by this "sliderCG" id.
		control(new CgSliderBuilder(this, "sliderCG", false));
	}
}
