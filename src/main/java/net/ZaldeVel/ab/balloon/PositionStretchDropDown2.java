package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * DropDown Control Slot Position Stretch.
 */
final class PositionStretchDropDown2 extends DropDownBuilder {

	private PositionStretchDropDownPanel owner;

	/**
	 * Konstruktor der DropDownBuilder für die Selectbox Slot-PositionStretch.
	 *
	 * @param string DropDown-Name
	 */
	PositionStretchDropDown2(PositionStretchDropDownPanel owner, String string) {
		super(string);
		this.owner = owner;
		alignRight();
		set("displayItems", "5");
		focusable(false);
		height(22 * MainApp.resolutionScale + "px");
	}

}
