package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

/**
 * Right-aligned time drop-down that shows up to 6 entries in its open list.
 */
final class TimeDropDown extends DropDownBuilder {

    private TimeDropDownCell parent;

    TimeDropDown(final TimeDropDownCell parent, final String dropDownId) {
        super(dropDownId);

        this.parent = parent;

        // Align the drop-down element to the right:
        this.alignRight();

        // Set the items:
        this.set("displayItems", "6");

        // Set the focus mode:
        this.focusable(false);

        // Set the height:
        this.height(22 * resolutionScale + "px");
    }
}
