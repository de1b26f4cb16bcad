/*
 * Builds a black, left-aligned header caption whose text is the localized "droneFlightMode"
 * string. The string is fetched from the strings object reached by walking up the parent and owner
 * chain from the header panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 *  The label on the flight mode header.
 */
final class FlightModeHeaderLabel extends TextBuilder {

    private FlightModeHeaderPanel parent;

    FlightModeHeaderLabel( FlightModeHeaderPanel parent ) {
        this.parent = parent;
        alignLeft();
        textHAlignLeft();
        height( (20.0F * MainApp.resolutionScale) + "px" );
        font(FontManager.getInstance().getFontName());
        paddingLeft( 4.0F * MainApp.resolutionScale + "px" );
        color(Color.BLACK);
        // Every link from the header panel up to the last owner must already be set when this
        // runs; any null link throws a NullPointerException here.
        text(parent.parent.parent.parent.owner.owner.owner.owner.owner.strings.getString("droneFlightMode"));
    }        
}
