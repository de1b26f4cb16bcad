/*
 * Builds the gap between the OK and Cancel buttons, 8 px times resolutionScale wide, which gives
 * "16.0px" at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathButtonSpacer extends PanelBuilder {

    private FlightPathButtonRow owner;

    FlightPathButtonSpacer(FlightPathButtonRow parent) {
        owner = parent;

        width(8f * resolutionScale + "px");
    }

}
