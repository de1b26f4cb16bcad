package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a vertical spacer between the throttle curve and the flight mode panel.
 */
final class ThrottleSpacer extends PanelBuilder {

    private PitchThrottlePanel parent;

    ThrottleSpacer( PitchThrottlePanel parent ) 
    {
        this.parent = parent;
        // This spacer is added only when FlightModePanel is added, and separates it by 10 scaled
        // pixels.
        width( (10.0F * MainApp.resolutionScale) + "px" );
    }
    
}
