/*
 * Builds the right, half-width half of the size row: a vertical panel holding the drop-down with
 * id dropDownSize.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathSizeDropPanel extends PanelBuilder {

    private FlightPathSizeRow owner;

    FlightPathSizeDropPanel(FlightPathSizeRow parent) {
        owner = parent;

        width("50%");

        childLayoutVertical();

        control(new FlightPathSizeDropDown(this, "dropDownSize"));
    }

}
