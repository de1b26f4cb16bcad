/*
 * Right-aligned drop-down for the vertical view angle, 22 times MainApp.resolutionScale pixels
 * high, with its displayItems attribute set to 6.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VerticalAngleDropDown extends DropDownBuilder {
    private VerticalAngleDropDownCell parent;

    VerticalAngleDropDown(VerticalAngleDropDownCell parent, String controlId) {
        super(controlId);
        this.parent = parent;

        alignRight();
        set("displayItems", "6");
        // Keeps the drop-down out of keyboard focus traversal, so it can only be operated with the
        // mouse.
        focusable(false);
        height((22*MainApp.resolutionScale) + "px");
    }
}
