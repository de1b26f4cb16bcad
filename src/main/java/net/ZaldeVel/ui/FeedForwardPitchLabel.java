/*
 * Builds the static black "Pitch" caption, left-aligned. Its 22-pixel base height, multiplied by
 * resolutionScale, matches the pitch slider and value text so the row's cells line up.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 *  Builds the UI label for the feed forward pitch factor.
 */
final class FeedForwardPitchLabel extends TextBuilder {

    private FeedForwardPitchLabelPanel parent;

    FeedForwardPitchLabel(FeedForwardPitchLabelPanel parent) {
        this.parent = parent;
        height((22.0F * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        textHAlignLeft();
        text("Pitch");
    }            
}
