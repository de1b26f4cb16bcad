/*
 * Builds a full-width, non-focusable header strip in the theme's mid colour that holds the flight
 * mode caption label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 *  Sub-panel for the flight mode header
 */
final class FlightModeHeaderPanel extends PanelBuilder {

    /**
     * This field is package-visible because FlightModeHeaderLabel reads it to walk up to the
     * shared strings.
     */
    FlightModePanel parent; 
 
    FlightModeHeaderPanel( FlightModePanel parent ) {
        this.parent = parent;
        childLayoutVertical();
        focusable(false);
        backgroundColor(NiftyTheme.midColorHex);
        width( "100%" );
        paddingLeft( (10.0F * MainApp.resolutionScale) + "px" );
        
        text(new FlightModeHeaderLabel(this));
    }
}
