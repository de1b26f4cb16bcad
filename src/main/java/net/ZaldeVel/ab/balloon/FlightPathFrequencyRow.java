/*
 * Builds one row, 22 px scaled tall, with the label panel on the left and the drop-down panel on
 * the right.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathFrequencyRow extends PanelBuilder {

    FlightPathPanelBuilder owner;

    FlightPathFrequencyRow(FlightPathPanelBuilder parent) {
        // Assigned first and kept package-visible, because the label built below walks through it.
        owner = parent;

        childLayoutHorizontal();

        height(22f * resolutionScale + "px");

        panel(new FlightPathFrequencyLabelPanel(this));
        panel(new FlightPathFrequencyDropPanel(this));
    }

}
