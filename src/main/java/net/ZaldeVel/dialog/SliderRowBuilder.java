/*
 * Builds the 22 px-high horizontal row with the slider cell first and CgValuePanelBuilder's panel
 * after it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderRowBuilder extends PanelBuilder {
	private CalibrationPanelBuilder parent;
	SliderRowBuilder(final CalibrationPanelBuilder parent){
		super();
		this.parent = parent;

		childLayoutHorizontal();
		height(MainApp.resolutionScale*22.f + "px");

		panel(new SliderCellBuilder(this));
		panel(new CgValuePanelBuilder(this));
	}
}
