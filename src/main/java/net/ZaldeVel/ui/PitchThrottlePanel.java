/*
 * Lays out a horizontal row of controls chosen by flags on the owner object. A pitch curve and
 * spacer are added only when hasPitchCurve is set, and the throttle curve is always added. A
 * spacer and FlightModePanel follow when flight modes exist or there is no gyro.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Prepares the elements for the Pitch/Throttle and feed forward section
 *  of the UI.
 */
final class PitchThrottlePanel extends PanelBuilder {
 
    /**
     * This field is final and package-visible; the curve builders and FlightModePanel read owner
     * data through it.
     */
    final FlightCurveTabPanelBuilder parent;
    
    PitchThrottlePanel( FlightCurveTabPanelBuilder parent ) {
        this.parent = parent;
        childLayoutHorizontal();
        
        if( parent.owner.owner.owner.owner.owner.hasPitchCurve ) {
            control(new PitchCurve( this, "idleUp1Pitch", "PitchCurve"));
            panel(new PitchSpacer2(this));
        }                        
        control(new ThrottleCurve( this, "idleUp1Throttle", "ThrottleCurve"));
        if( parent.owner.owner.owner.owner.owner.hasFlightModes || !parent.owner.owner.owner.owner.owner.hasGyro ) {
            panel(new ThrottleSpacer(this));
            panel(new FlightModePanel(this));
        }    
    }    
}
