/*
 * Builds an empty gap with centred child layout in the flight path panel, 16 px times
 * resolutionScale tall, which gives "24.0px" at scale 1.5.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathHeaderSpacer extends PanelBuilder {

    private FlightPathPanelBuilder owner;

    FlightPathHeaderSpacer(FlightPathPanelBuilder parent) {
        owner = parent;

        childLayoutCenter();

        height(16f * resolutionScale + "px");
    }

}
