/*
 * Builds the right, half-width half of the type row: a vertical panel holding the drop-down with
 * id dropDownType.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathTypeDropPanel extends PanelBuilder {

    private FlightPathTypeRow owner;

    FlightPathTypeDropPanel(FlightPathTypeRow parent) {
        owner = parent;

        width("50%");

        childLayoutVertical();

        control(new FlightPathTypeDropDown(this, "dropDownType"));
    }

}
