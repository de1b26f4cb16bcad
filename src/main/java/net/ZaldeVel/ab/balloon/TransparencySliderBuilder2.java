package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builder for the transparency slider.
 */
final class TransparencySliderBuilder2 extends SliderBuilder {
	/** Parent panel builder. */
	private TransparencySliderColumnPanelBuilder parentColumn;
	
	/**
	 * Construct a new slider builder control.
	 * @param parent Parent panel builder.
	 * @param id Slider ID.
	 * @param vertical Orientation flag; ignored, the slider is always horizontal.
	 */
	TransparencySliderBuilder2(final TransparencySliderColumnPanelBuilder parent, final String id, final boolean vertical) {
		// The vertical argument is ignored; false is always passed here.
		super(id, false);
		this.parentColumn = parent;

		height(22.0F * MainApp.resolutionScale + "px");

		// Set slider values
		min(0);
		// The range 0 to 100 in steps of 1 gives whole percentages, which the handlers truncate to
		// int.
		max(100);
		// The initial 100 is replaced by the stored setting when the popup opens.
		initial(100);
		stepSize(1);
		buttonStepSize(1);
	}
}
