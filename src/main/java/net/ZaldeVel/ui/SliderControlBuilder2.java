/*
 * Builds the fixed stick value slider. It runs from -100 to 100 in whole steps and starts at 0
 * until FixedStickPopup sets the stored percentage.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

/**
 * The value slider.
 */
final class SliderControlBuilder2 extends SliderBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private SliderColumnPanelBuilder owner;
	
	SliderControlBuilder2(final SliderColumnPanelBuilder owner, final String id, boolean vertical) {
		// False here selects a horizontal slider.
		super(id, false);
		this.owner = owner;
		height(22f * resolutionScale + "px");
		min(-100);
		max(100);
		initial(0f);
		stepSize(1);
		buttonStepSize(1);
	}
}
