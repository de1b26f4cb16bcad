/*
 * Builds a button with the given id and caption, owned by an AutorotationButtonsPanel. Width "*"
 * lets it stretch over the leftover width, and its height is 22 px scaled.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class FlightPathGenericButton extends ButtonBuilder {

    private AutorotationButtonsPanel owner;

    FlightPathGenericButton(AutorotationButtonsPanel parent, String id, String label) {
        super(id, label);

        owner = parent;

        width("*");
        height(22f * resolutionScale + "px");
    }

}
