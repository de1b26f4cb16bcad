package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder for the transparency slider column.
 */
final class TransparencySliderColumnPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private TransparencyRowPanelBuilder parentRow;
	
	/**
	 * Construct a new column panel builder.
	 * @param parent Parent panel builder.
	 */
	TransparencySliderColumnPanelBuilder(final TransparencyRowPanelBuilder parent) {
		// The slider column has left padding only, so it runs up to the value column.
		super();
		this.parentRow = parent;
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10.0F * MainApp.resolutionScale + "px");

		// Create the slider.
		control(new TransparencySliderBuilder2(this, "sliderTransparency", false));
	}
}
