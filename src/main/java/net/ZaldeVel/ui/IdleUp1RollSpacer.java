package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a vertical spacer between the Idle Up 1 roll curve and the rudder curve panels.
 */
final class IdleUp1RollSpacer extends PanelBuilder {

    private IdleUp1Panel parent;

    IdleUp1RollSpacer( IdleUp1Panel parent ) {
        this.parent = parent;
        // This is 10 pixels times resolutionScale, and float concatenation yields strings such as
        // "10.0px".
        width( (10.0F * MainApp.resolutionScale) + "px" );
    }
}
