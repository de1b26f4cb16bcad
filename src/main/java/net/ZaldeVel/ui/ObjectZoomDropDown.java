/*
 * Configures the right-aligned object zoom dropdown, 22 scaled pixels tall and not focusable, with
 * five entries shown at once when it opens.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectZoomDropDown extends DropDownBuilder {

	private ObjectZoomDropDownPanel parent;

	ObjectZoomDropDown(ObjectZoomDropDownPanel parent, String id) {
		super(id);
		this.parent = parent;
		{
			alignRight();
			set("displayItems", "5");
			focusable(false);
			height(22f*MainApp.resolutionScale + "px");
		}
	}

}
