/*
 * Builds the right-aligned height drop-down with the caller's id. It takes no keyboard focus, is
 * 22 scaled pixels tall and shows up to six entries.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightDropDown extends DropDownBuilder {
    @SuppressWarnings("unused")
	private HeightDropDownPanel owner;

    HeightDropDown(HeightDropDownPanel parent, String id) {
        super(id);
        owner = parent;
        // With six visible entries, the three items that ReactionPopup adds under "dropDownHeight"
        // all show without scrolling.
        alignRight();
        set("displayItems", "6");
        focusable(false);
        height(22f * MainApp.resolutionScale + "px");
    }
}
