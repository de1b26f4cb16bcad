/*
 * Builds the right half of the active row: a half-width panel, laid out vertically, holding the
 * check box under the id checkBoxActive.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathActiveCheckPanel extends PanelBuilder {

    private FlightPathActiveRow owner;

    FlightPathActiveCheckPanel(FlightPathActiveRow parent) {
        owner = parent;

        width("50%");

        childLayoutVertical();

        control(new FlightPathActiveCheckBox(this, "checkBoxActive"));
    }

}
