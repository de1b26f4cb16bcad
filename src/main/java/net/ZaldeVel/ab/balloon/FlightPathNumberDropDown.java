/*
 * Builds the number row's drop-down: right-aligned, not focusable, 22 px scaled tall. Unlike the
 * other drop-downs, its open list shows four entries at a time.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

final class FlightPathNumberDropDown extends DropDownBuilder {

    private FlightPathNumberDropPanel owner;

    FlightPathNumberDropDown(FlightPathNumberDropPanel parent, String id) {
        super(id);
        this.owner = parent;

        alignRight();

        set("displayItems", "4");

        focusable(false);

        height(22f * resolutionScale + "px");
    }

}
