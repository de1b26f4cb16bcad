/*
 * Builds a right-aligned drop-down with the caller's id that takes no keyboard focus, is 22 scaled
 * pixels tall and shows four entries at a time.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownAreaDropDown extends DropDownBuilder {
    @SuppressWarnings("unused")
	private DropDownAreaPanel owner;

    DropDownAreaDropDown(DropDownAreaPanel parent, String id) {
        super(id);
        owner = parent;
        // The "displayItems" value set next caps the open list at four visible entries.
        alignRight();
        set("displayItems", "4");
        focusable(false);
        height(22f * MainApp.resolutionScale + "px");
    }
}
