package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Simple vertical spacer for between the Feed Forward header
 *  and the Nick row contents.
 */
final class FeedForwardSpacer extends PanelBuilder {

    private FlightModePanel parent;

    FeedForwardSpacer( FlightModePanel parent ) {                
        this.parent = parent;
        // This is 16 scaled pixels, larger than FlightModeSpacer's 10.
        height( (16.0F * MainApp.resolutionScale) + "px" );
        width( "100%" );
    }        
}
