package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a vertical spacer between the Idle Up 2 roll curve and the rudder curve panels.
 */
final class IdleUp2RollSpacer extends PanelBuilder {

    private IdleUp2Panel parent;

    IdleUp2RollSpacer( IdleUp2Panel parent ) {
        this.parent = parent;
        // This is 10 scaled pixels between the roll and rudder curves.
        width( (10.0F * MainApp.resolutionScale) + "px" );
    }
}
