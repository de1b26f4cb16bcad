/*
 * Builds the left half of the type row, half width, with 10 px scaled padding on each side of the
 * label.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathTypeLabelPanel extends PanelBuilder {

    FlightPathTypeRow owner;

    FlightPathTypeLabelPanel(FlightPathTypeRow parent) {
        // Set before the label is built, because the label reads owner.owner for its text.
        owner = parent;

        width("50%");

        childLayoutHorizontal();

        paddingLeft(10f * resolutionScale + "px");
        paddingRight(10f * resolutionScale + "px");

        text(new FlightPathTypeLabel(this));
    }

}
