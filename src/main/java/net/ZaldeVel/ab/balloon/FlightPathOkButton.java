/*
 * Builds the OK button with the given id and caption. It is stretched with "*" across the leftover
 * width beside Cancel and is 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class FlightPathOkButton extends ButtonBuilder {

    private FlightPathButtonRow owner;

    FlightPathOkButton(FlightPathButtonRow parent, String id, String label) {
        super(id, label);
        this.owner = parent;

        width("*");
        height(22f * resolutionScale + "px");

        // Made focusable, whereas the check box and drop-downs are set non-focusable.
        focusable(true);
    }

}
