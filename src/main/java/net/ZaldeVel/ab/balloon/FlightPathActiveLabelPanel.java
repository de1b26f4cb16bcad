/*
 * Builds the left half of the active row: half width, horizontal layout, 10 px scaled padding on
 * each side of the label.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathActiveLabelPanel extends PanelBuilder {

    FlightPathActiveRow owner;

    FlightPathActiveLabelPanel(FlightPathActiveRow parent) {
        // Set before the label is built, because the label reads owner.owner to reach the popup
        // config.
        owner = parent;

        width("50%");

        childLayoutHorizontal();

        paddingLeft(10f * resolutionScale + "px");
        paddingRight(10f * resolutionScale + "px");

        text(new FlightPathActiveLabel(this));
    }

}
