/*
 * Builds one row, 22 px times resolutionScale tall, with the label panel on the left and the check
 * panel on the right.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathActiveRow extends PanelBuilder {

    FlightPathPanelBuilder owner;

    FlightPathActiveRow(FlightPathPanelBuilder parent) {
        // Package-visible and assigned first, since the label panel's child walks up through this
        // field while it is being built.
        owner = parent;

        childLayoutHorizontal();

        height(22f * resolutionScale + "px");

        panel(new FlightPathActiveLabelPanel(this));
        panel(new FlightPathActiveCheckPanel(this));
    }

}
