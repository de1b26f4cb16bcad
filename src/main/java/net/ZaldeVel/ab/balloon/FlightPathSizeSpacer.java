/*
 * Builds an empty gap with centred child layout, 6 px times resolutionScale tall, which gives
 * "12.0px" at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathSizeSpacer extends PanelBuilder {

    private FlightPathPanelBuilder owner;

    FlightPathSizeSpacer(FlightPathPanelBuilder parent) {
        owner = parent;

        childLayoutCenter();

        height(6f * resolutionScale + "px");
    }

}
