/*
 * Builds the details heading in the helixtext style, with its caption fetched from the localizer
 * under the key shadowDetails.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class ShadowDetailsHeaderText
    extends TextBuilder
{

    private ShadowDetailsHeader parent;


    ShadowDetailsHeaderText( ShadowDetailsHeader Owner )
    {
        parent = Owner;

        style( "helixtext" );

        // Takes only four links (header, panel, ColumnPanelBuilder, one more owner) because the
        // details panel sits directly under the column builder.
        text( parent.parent.parent.parent.windowBuilder.popup.localizer.getText( "shadowDetails" ) );
    }
}
