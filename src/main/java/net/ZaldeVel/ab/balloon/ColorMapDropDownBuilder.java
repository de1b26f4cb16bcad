package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builder for the color map drop down.
 */
final class ColorMapDropDownBuilder extends DropDownBuilder {
	
	/** Parent panel builder for the column. */
	private ColorMapDropDownColumnPanelBuilder parentColumn;
	
	/**
	 * Construct a new drop down builder.
	 * @param parent Parent panel builder.
	 * @param id ID of the drop down.
	 */
	ColorMapDropDownBuilder(final ColorMapDropDownColumnPanelBuilder parent, final String id) {
		// The ID "dropDownColorMap" must match the lookups in the popup and the button handler.
		super(id);
		this.parentColumn = parent;

		// Initialize the attributes
		alignRight();
		set("displayItems", "5");
		// Not focusable, so it does not take focus from the Ok button.
		focusable(false);
		height(22.0F * MainApp.resolutionScale + "px");
	}
}
