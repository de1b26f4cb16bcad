/*
 * Builds a drop-down list that shows four entries at once when opened. It is right-aligned, not
 * focusable and a scaled 22 pixels high; its id is chosen by the enclosing panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Builds the flight mode drop down list itself.
 */
final class FlightModeDropDown extends DropDownBuilder {

    private FlightModeDropDownPanel parent;

    FlightModeDropDown(FlightModeDropDownPanel parent, String id) {
        super(id);
        this.parent = parent;

        alignRight();

        set("displayItems", "4");
        focusable(false);
        height((22.0F * MainApp.resolutionScale) + "px");             
    }
}
