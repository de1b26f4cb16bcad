package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

/**
 * Right-aligned speed drop-down that shows up to 7 entries in its open list.
 */
final class SpeedDropDown extends DropDownBuilder {

    private SpeedDropDownCell parent;

    SpeedDropDown(final SpeedDropDownCell parent, final String dropDownId) {
        super(dropDownId);

        this.parent = parent;

        // Align the drop-down element to the right:
        this.alignRight();

        // Set the items:
        this.set("displayItems", "7");

        // Set the focus mode:
        this.focusable(false);

        // Set the height:
        this.height(22 * resolutionScale + "px");
    }
}
