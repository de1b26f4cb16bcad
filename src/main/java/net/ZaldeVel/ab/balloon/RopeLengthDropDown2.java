package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * DropDown Control Seillänge.
 */
final class RopeLengthDropDown2 extends DropDownBuilder {

	private RopeLengthDropDownPanel owner;

	/**
	 * Konstruktor der DropDownBuilder für die Selectbox Seillänge.
	 *
	 * @param string DropDown-Name
	 */
	RopeLengthDropDown2(RopeLengthDropDownPanel owner, String string) {
		super(string);
		this.owner = owner;
		alignRight();
		set("displayItems", "6");
		focusable(false);
		height(22 * MainApp.resolutionScale + "px");
	}

}
