package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builder for the coloring variable drop down.
 */
final class VariableDropDownBuilder extends DropDownBuilder {
	
	/** Parent panel builder for the column. */
	private VariableDropDownColumnPanelBuilder parentColumn;
	
	/**
	 * Construct a new drop down builder.
	 * @param parent Parent panel builder.
	 * @param id ID of the drop down.
	 */
	VariableDropDownBuilder(final VariableDropDownColumnPanelBuilder parent, final String id) {
		// The ID "dropDownVariable" must match the lookups in FlightPathPopup and
		// FlightPathButtonHandler.
		super(id);
		this.parentColumn = parent;

		// Initialize the attributes
		alignRight();
		set("displayItems", "6");
		// Not focusable, so it does not take focus from the Ok button.
		focusable(false);
		height(22.0F * MainApp.resolutionScale + "px");
	}
}
