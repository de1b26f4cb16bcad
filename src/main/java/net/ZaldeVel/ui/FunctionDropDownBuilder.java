/*
 * Builds the right-aligned, non-focusable drop down used to pick the fixed stick function;
 * FixedStickPopup adds its items after building.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

/**
 * The function drop down.
 */
final class FunctionDropDownBuilder extends DropDownBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FunctionColumnPanelBuilder owner;
	
	FunctionDropDownBuilder(final FunctionColumnPanelBuilder owner, final String id) {
		super(id);
		this.owner = owner;
		alignRight();
		// Four visible rows fit the four function names that FixedStickPopup adds, so the list
		// opens without scrolling.
		this.set("displayItems", "4");
		this.focusable(false);
		height(22f * resolutionScale +"px");
	}
}
