/*
 * Builds the static black "Nick" caption, left-aligned. Its 22-pixel base height, multiplied by
 * resolutionScale, matches the slider and value text so the three cells of the nick row line up.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 *  Builds the UI label for the feed forward nick factor.
 */
final class FeedForwardNickLabel extends TextBuilder {

    private FeedForwardNickLabelPanel parent;

    FeedForwardNickLabel( FeedForwardNickLabelPanel parent ) {
        this.parent = parent;
        height( (22.0F * MainApp.resolutionScale) + "px" );
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        textHAlignLeft();
        text("Nick");
    }            
}
