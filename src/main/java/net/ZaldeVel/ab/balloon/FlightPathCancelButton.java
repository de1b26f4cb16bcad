/*
 * Builds the Cancel button with the given id and caption. Width "*" lets it share the row's
 * leftover width with the OK button, and its height is 22 px scaled.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class FlightPathCancelButton extends ButtonBuilder {

    private FlightPathButtonRow owner;

    FlightPathCancelButton(FlightPathButtonRow parent, String id, String label) {
        super(id, label);
        this.owner = parent;

        width("*");
        height(22f * resolutionScale + "px");
    }

}
