/*
 * Builds an empty gap with centred child layout in the flight path panel, 6 px times
 * resolutionScale tall, which gives "9.0px" at scale 1.5.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathNumberSpacer extends PanelBuilder {

    private FlightPathPanelBuilder owner;

    FlightPathNumberSpacer(FlightPathPanelBuilder parent) {
        owner = parent;

        childLayoutCenter();

        height(6f * resolutionScale + "px");
    }

}
