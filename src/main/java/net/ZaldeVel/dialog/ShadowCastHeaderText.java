/*
 * Builds the cast column heading, 22 scaled pixels high and black, in the font FontManager
 * reports, with its caption fetched from the localizer under the key shadowCast.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ShadowCastHeaderText
    extends TextBuilder
{

    private ShadowCastHeaderColumn parent;


    ShadowCastHeaderText( ShadowCastHeaderColumn Owner )
    {
        parent = Owner;

        alignRight();
        textHAlignRight();
        height( MainApp.resolutionScale*22 + "px" );
        font( FontManager.getInstance().getFontName() );
        textHAlignLeft();
        color( Color.BLACK );

        // Climbs through the column, the header row, the left column and two more owners to reach
        // windowBuilder, so the header column must set its parent before building this text.
        text( parent.parent.parent.parent.parent.windowBuilder.popup.localizer.getText( "shadowCast" ) );
    }
}
