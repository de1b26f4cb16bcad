/*
 * Builds a full-width, non-focusable header strip in the theme's mid colour that stacks its
 * children vertically and holds one FeedForwardHeaderLabel. Its scaled left padding adds to the
 * label's own padding.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 *  Sub-panel for the FeedForward header
 */
final class FeedForwardHeaderPanel extends PanelBuilder {

    private FlightModePanel parent;

    FeedForwardHeaderPanel( FlightModePanel parent) {
        this.parent = parent;
        childLayoutVertical();
        focusable(false);
        backgroundColor(NiftyTheme.midColorHex);
        width( "100%" );
        paddingLeft( (10.0F * MainApp.resolutionScale) + "px" );        
        text(new FeedForwardHeaderLabel(this));
    }
}
