/*
 * Builds the right, half-width half of the frequency row: a vertical panel holding the drop-down
 * with id dropDownFrequency.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathFrequencyDropPanel extends PanelBuilder {

    private FlightPathFrequencyRow owner;

    FlightPathFrequencyDropPanel(FlightPathFrequencyRow parent) {
        owner = parent;

        width("50%");

        childLayoutVertical();

        control(new FlightPathFrequencyDropDown(this, "dropDownFrequency"));
    }

}
