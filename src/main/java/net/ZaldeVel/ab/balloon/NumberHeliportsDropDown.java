package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * DropDown Control NumberHeliports.
 */
final class NumberHeliportsDropDown extends DropDownBuilder {

	private NumberHeliportsDropDownPanel owner;

	/**
	 * Konstruktor der DropDownBuilder für die Selectbox NumberHeliports.
	 *
	 * @param string DropDown-Name
	 */
	NumberHeliportsDropDown(NumberHeliportsDropDownPanel owner, String string) {
		super(string);
		this.owner = owner;
		alignRight();
		set("displayItems", "4");
		focusable(false);
		height(22 * MainApp.resolutionScale + "px");
	}

}
