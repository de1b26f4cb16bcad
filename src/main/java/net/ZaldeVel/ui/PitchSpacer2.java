package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Spaces between the collective pitch and throttle curve drawings.
 */
final class PitchSpacer2 extends PanelBuilder {

    private PitchThrottlePanel parent;

    PitchSpacer2( PitchThrottlePanel parent ) {
        this.parent = parent;
        // This spacer appears only together with the pitch curve and keeps 10 scaled pixels before
        // the throttle curve.
        width( (10.0F * MainApp.resolutionScale) + "px" );
    }
}
