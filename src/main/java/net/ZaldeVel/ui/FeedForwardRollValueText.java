/*
 * Builds the right-aligned value cell of the roll row. It carries an id so the element can be
 * addressed by name, and it starts as "0%" to match the slider's initial value of 0.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 *  Creates the slider value updatable label text for the roll
 *  forward factor.
 */
final class FeedForwardRollValueText extends TextBuilder {

    private FeedForwardRollValuePanel parent;

    FeedForwardRollValueText( FeedForwardRollValuePanel parent, String id ) 
    {
        // The id comes from the value panel ("text1FFRoll"), so renaming it there changes the name
        // this element is addressed by.
        super(id);
        this.parent = parent;

        height( (22.0F * MainApp.resolutionScale) + "px" );
        width( "100%" );
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        textHAlignRight();
        text("0%");
    }            
}
