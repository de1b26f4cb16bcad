/*
 * Builds a vertical, non-focusable panel that stacks a drag bar and then three sliders. The expo
 * and dead-band sliders each follow their own panel. The right padding is 5px times the
 * application's resolution scale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ControlSliderPanelBuilder extends PanelBuilder {

	private ImagePanelBuilder owner;

	ControlSliderPanelBuilder(ImagePanelBuilder owner) {
		this.owner = owner;
		childLayoutVertical();
		focusable(false);
		paddingRight(5.0f * MainApp.resolutionScale + "px");

		panel(new DragBarBuilder(this));

		control(new PercentSliderBuilder(this, "#sliderDR", false));

		panel(new ExpoPanelBuilder(this));
		control(new CenteredSliderBuilder(this, "#sliderExpo", false));
		
		panel(new DbPanelBuilder(this));
		control(new PercentSliderBuilder2(this, "#sliderDeadBand", false));
	}
}
