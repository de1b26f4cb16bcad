/*
 * Lays out a horizontal panel taking 35% of the row width and padded left by 10 scaled pixels. It
 * holds the slider sliderActivation0, which the popup finds by that id to read and set its value.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActivationSliderPanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	ActivationSliderPanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("35%");
		childLayoutHorizontal();
		paddingLeft((10f*MainApp.resolutionScale) + "px");

		control(new ActivationSliderBuilder(this, "sliderActivation0", false));
	}
}
