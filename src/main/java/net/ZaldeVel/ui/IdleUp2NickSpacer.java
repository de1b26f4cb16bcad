package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Provides a vertical spacer between the Idle Up 2 nick curve and the roll curve panels.
 */
final class IdleUp2NickSpacer extends PanelBuilder {

    private IdleUp2Panel parent;

    IdleUp2NickSpacer( IdleUp2Panel parent ) {
        this.parent = parent;
        // This is 10 pixels scaled by resolutionScale, the same width as the Idle Up 1 spacers.
        width( (10.0F * MainApp.resolutionScale) + "px" );
    }
}
