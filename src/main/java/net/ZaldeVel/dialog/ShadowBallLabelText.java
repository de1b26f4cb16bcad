/*
 * Builds the ShadowBall label, 22 scaled pixels high, black and left-aligned, in the font
 * FontManager reports, with its caption fetched from the localizer under the key shadowBall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ShadowBallLabelText
    extends TextBuilder
{

    private ShadowBallLabelCell parent;


    ShadowBallLabelText( ShadowBallLabelCell Owner )
    {
        parent = Owner;

        height( MainApp.resolutionScale*22 + "px" );
        font( FontManager.getInstance().getFontName() );
        textHAlignLeft();
        color( Color.BLACK );

        // Climbs through the cell, the row, the left column and two more owners to reach
        // windowBuilder, so every owner on that path must already have stored its parent.
        text( parent.parent.parent.parent.parent.windowBuilder.popup.localizer.getText( "shadowBall" ) );
    }
}
