/*
 * Builds one row, 22 px scaled tall, with the label panel on the left and the drop-down panel on
 * the right.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathNumberRow extends PanelBuilder {

    FlightPathPanelBuilder owner;

    FlightPathNumberRow(FlightPathPanelBuilder parent) {
        // Assigned first and package-visible, since the label built below walks up through this
        // field.
        owner = parent;

        childLayoutHorizontal();

        height(22f * resolutionScale + "px");

        panel(new FlightPathNumberLabelPanel(this));
        panel(new FlightPathNumberDropPanel(this));
    }

}
