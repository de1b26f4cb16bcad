/*
 * Builds a right-aligned drop-down 22 × resolutionScale px high under the given id; it cannot take
 * focus, and its list shows two items at a time.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class InternetDropDown extends DropDownBuilder {
    private InternetDropDownPanel owner;

    InternetDropDown(InternetDropDownPanel owner, String controlName) {
        super(controlName);

        this.owner = owner;
        alignRight();
        set("displayItems", "2");
        focusable(false);
        height(22f * resolutionScale + "px");
    }
}
