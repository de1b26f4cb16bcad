/*
 * Builds the right, half-width half of the number row: a vertical panel holding the drop-down with
 * id dropDownNumber.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathNumberDropPanel extends PanelBuilder {

    private FlightPathNumberRow owner;

    FlightPathNumberDropPanel(FlightPathNumberRow parent) {
        owner = parent;

        width("50%");

        childLayoutVertical();

        control(new FlightPathNumberDropDown(this, "dropDownNumber"));
    }

}
