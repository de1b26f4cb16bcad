package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  The panel to contain the flight mode drop down list.
 */
final class FlightModeDropDownPanel extends PanelBuilder {

    private FlightModePanel parent;

    FlightModeDropDownPanel( FlightModePanel parent ) {
        this.parent = parent;    
        childLayoutCenter();
        alignRight();
        width( "60%" );
        // The drop down is right aligned at 60% of the column width with id
        // "IdleUp1DropDownFlightMode".
        control(new FlightModeDropDown(this, "IdleUp1DropDownFlightMode"));
    }        
}
