package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a spacer panel between the Nick and Roll feed forward sliders.
 */
final class FeedForwardCenterPanel extends PanelBuilder {

    private FlightModePanel parent;

    /**
     * This separates the nick and roll rows by 16 scaled pixels. It has no children.
     */
    FeedForwardCenterPanel( FlightModePanel parent ) {        
        this.parent = parent;                                
        childLayoutCenter();        
        height( (16.0F * MainApp.resolutionScale) + "px" );                       
    }
}
