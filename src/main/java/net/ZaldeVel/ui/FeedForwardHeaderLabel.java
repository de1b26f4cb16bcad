/*
 * Builds a black, left-aligned caption with the fixed wording "Feed Forward Factors", drawn in the
 * font name the FontManager singleton supplies and sized by the display scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 *  Label stucture for the FeedForward header label.
 */
final class FeedForwardHeaderLabel extends TextBuilder {

    private FeedForwardHeaderPanel parent;

    FeedForwardHeaderLabel( FeedForwardHeaderPanel parent ) {
        this.parent = parent;
        alignLeft();
        textHAlignLeft();
        // The float product is concatenated into a pixel string, so resolutionScale 1.25 yields
        // "25.0px"; the 4-pixel left padding below is scaled the same way.
        height( (20.0F * MainApp.resolutionScale) + "px" );
        font(FontManager.getInstance().getFontName());
        paddingLeft( (4.0F * MainApp.resolutionScale) + "px" );
        color(Color.BLACK);
        text( "Feed Forward Factors" );
    }        
}
