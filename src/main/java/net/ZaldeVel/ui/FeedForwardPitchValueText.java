/*
 * Builds the right-aligned value cell of the pitch row, addressable by its id. It starts as "0%"
 * to match the slider's initial 0, which is the midpoint of its -25 to 25 range.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 *  Creates the slider value updatable text for the pitch feed
 *  forward factor.
 */
final class FeedForwardPitchValueText extends TextBuilder {

    private FeedForwardPitchValuePanel parent;

    FeedForwardPitchValueText(FeedForwardPitchValuePanel parent, String id) {
        // The id comes from the value panel as "text1FFPitch".
        super(id);
        this.parent = parent;

        height((22.0F * MainApp.resolutionScale) + "px");
        width("100%");
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        textHAlignRight();
        text("0%");
    }
}
