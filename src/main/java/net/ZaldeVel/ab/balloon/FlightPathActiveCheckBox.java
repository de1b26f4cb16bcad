/*
 * Builds the square check box of the active row, right-aligned and out of keyboard focus, sized 20
 * px times resolutionScale on each side (at scale 1.5 the size string is "30.0px").
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class FlightPathActiveCheckBox extends CheckboxBuilder {

    private FlightPathActiveCheckPanel owner;

    FlightPathActiveCheckBox(FlightPathActiveCheckPanel parent, String id) {
        super(id);
        this.owner = parent;

        alignRight();

        width(20f * resolutionScale + "px");
        height(20f * resolutionScale + "px");

        focusable(false);
    }

}
