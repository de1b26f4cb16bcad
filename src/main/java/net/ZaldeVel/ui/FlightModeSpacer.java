package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Simple vertical spacer for between the Flight mode header
 *  and the drop down panel.
 */
final class FlightModeSpacer extends PanelBuilder {

    private FlightModePanel parent;

    FlightModeSpacer( FlightModePanel parent ) {                
        this.parent = parent;
        // This is 10 scaled pixels high and sits between the header and the drop down.
        height( (10.0F * MainApp.resolutionScale) + "px" );
        width( "100%" );
    }        
}
