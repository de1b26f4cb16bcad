package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The column with the value slider.
 */
final class SliderColumnPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FunctionRowPanelBuilder owner;
	
	/**
	 * The id "sliderValue" must match the subscription topic and lookups in the popup.
	 */
	SliderColumnPanelBuilder(final FunctionRowPanelBuilder owner) {
		super();
		this.owner = owner;
		width("55%");
		childLayoutHorizontal();
		paddingLeft(10f * resolutionScale + "px");
		control(new SliderControlBuilder2(this, "sliderValue", false));
	}
}
