/*
 * Builds the button row, left to right: the OK button, an 8 px scaled spacer, then the Cancel
 * button. Both captions come from the popup config keys buttonOK and buttonCancel, found through
 * the panel builder's window builder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathButtonRow extends PanelBuilder {

    private FlightPathPanelBuilder owner;

    FlightPathButtonRow(FlightPathPanelBuilder parent) {
        owner = parent;

        childLayoutHorizontal();

        control(new FlightPathOkButton(this, "flightPathButtonOk", parent.windowBuilder.popup.config.getText("buttonOK")));
        panel(new FlightPathButtonSpacer(this));
        control(new FlightPathCancelButton(this, "flightPathButtonCancel", parent.windowBuilder.popup.config.getText("buttonCancel")));
    }

}
