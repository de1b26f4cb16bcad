/*
 * Builds the horizontal row of index-0 controls, 22 scaled pixels high: the function and color
 * drop-downs, the activation slider and its value label.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DotControlRowPanelBuilder extends PanelBuilder {

	private DotPanelBuilder parent;

	DotControlRowPanelBuilder(DotPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height((22f*MainApp.resolutionScale) + "px");

		// Children sit left to right in call order, and their widths total 20+2+20+2+35+2+15 = 96%
		// of the row.
		panel(new FunctionDropPanelBuilder(this));
		panel(new FunctionSpacerPanelBuilder(this));
		panel(new ColorDropPanelBuilder(this));
		panel(new ColorSpacerPanelBuilder(this));
		panel(new ActivationSliderPanelBuilder(this));
		panel(new ActivationSpacerPanelBuilder(this));
		panel(new ActivationValuePanelBuilder(this));
	}
}
