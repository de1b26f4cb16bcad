/*
 * Builds one row, 22 px scaled tall, with the label panel on the left and the drop-down panel on
 * the right.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathSizeRow extends PanelBuilder {

    FlightPathPanelBuilder owner;

    FlightPathSizeRow(FlightPathPanelBuilder parent) {
        // Assigned first and package-visible, since the label built below walks up through it.
        owner = parent;

        childLayoutHorizontal();

        height(22f * resolutionScale + "px");

        panel(new FlightPathSizeLabelPanel(this));
        panel(new FlightPathSizeDropPanel(this));
    }

}
