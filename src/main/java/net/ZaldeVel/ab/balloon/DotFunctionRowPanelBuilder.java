/*
 * Builds the dot panel's second horizontal control row, 22 scaled pixels high. It starts with the
 * panel holding dropDownFunction1, followed by the panels added below.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DotFunctionRowPanelBuilder extends PanelBuilder {

	private DotPanelBuilder parent;

	DotFunctionRowPanelBuilder(DotPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height((22f*MainApp.resolutionScale) + "px");

		// Panels sit left to right in call order.
		panel(new DotFunctionDropPanelBuilder(this));
		panel(new LeftSpacerPanelBuilder(this));
		panel(new ColorRowPanelBuilder2(this));
		panel(new MiddleSpacerPanelBuilder2(this));
		panel(new SliderRowPanelBuilder(this));
		panel(new RightSpacerPanelBuilder(this));
		panel(new SliderValuePanelBuilder(this));
	}
}
