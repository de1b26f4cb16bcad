package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a vertical spacer between the Idle Up 1 nick curve and the roll curve panels.
 */
final class IdleUp1NickSpacer extends PanelBuilder {

    private IdleUp1Panel parent;

    IdleUp1NickSpacer( IdleUp1Panel parent ) {
        this.parent = parent;
        // The spacer is 10 pixels scaled by resolutionScale; at a scale of 1.5 the string is
        // "15.0px".
        width( (10.0F * MainApp.resolutionScale) + "px" );
    }
}
