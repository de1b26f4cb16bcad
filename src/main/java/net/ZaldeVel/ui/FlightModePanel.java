/*
 * Builds a scaled fixed-width vertical column whose content depends on two flags read through the
 * parent and owner chain. With flight modes it shows a header, spacer and drop-down. With neither
 * gyro nor flight modes it shows a feed forward header, then the nick, roll and pitch rows
 * separated by spacers. PitchThrottlePanel only creates this column when one of those two cases
 * holds.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Builds and lays out the full compliment of controls when either flight 
 *  modes or feed forward factor controls need to be addressed.
 */
final class FlightModePanel extends PanelBuilder {
    
    /**
     * Child builders walk up through this package-visible field to reach the owner data and
     * strings.
     */
    PitchThrottlePanel parent; 

    FlightModePanel( PitchThrottlePanel parent ) {
        this.parent = parent;
        childLayoutVertical();
        // The width is 350 base pixels times resolutionScale, so at 1.5 it is "525.0px".
        width( (350.0F * MainApp.resolutionScale) + "px" );        
        focusable(false);

        if( parent.parent.owner.owner.owner.owner.owner.hasFlightModes ) {
            panel(new FlightModeHeaderPanel(this));
            panel(new FlightModeSpacer(this));
            panel(new FlightModeDropDownPanel(this));
        }
        // This block requires hasFlightModes to be false, so it never joins the flight mode block
        // and at most one block is added.
        if( !parent.parent.owner.owner.owner.owner.owner.hasGyro 
            && !parent.parent.owner.owner.owner.owner.owner.hasFlightModes ) {
            panel(new FeedForwardHeaderPanel(this));
            panel(new FeedForwardSpacer(this));
            panel(new FeedForwardNickRow(this));
            panel(new FeedForwardCenterPanel(this));
            panel(new FeedForwardRollRow(this));
            panel(new FeedForwardBottomPanel(this));
            panel(new FeedForwardPitchRow(this));        
        }
    }    
}
