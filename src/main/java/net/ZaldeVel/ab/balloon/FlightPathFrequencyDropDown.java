/*
 * Builds the frequency row's drop-down: right-aligned, not focusable, 22 px scaled tall. The
 * displayItems setting lets its open list show three entries at a time.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

final class FlightPathFrequencyDropDown extends DropDownBuilder {

    private FlightPathFrequencyDropPanel owner;

    FlightPathFrequencyDropDown(FlightPathFrequencyDropPanel parent, String id) {
        super(id);
        this.owner = parent;

        alignRight();

        set("displayItems", "3");

        focusable(false);

        height(22f * resolutionScale + "px");
    }

}
