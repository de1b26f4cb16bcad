package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a spacer panel between the Roll and Pitch feed forward rows.
 */
final class FeedForwardBottomPanel extends PanelBuilder {

    private FlightModePanel parent;

    /**
     * This separates the roll and pitch rows by 16 scaled pixels. It has no children.
     */
    FeedForwardBottomPanel( FlightModePanel parent ) {        
        this.parent = parent;                                
        childLayoutCenter();        
        height( (16.0F * MainApp.resolutionScale) + "px" );                       
    }
}
