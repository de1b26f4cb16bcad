/*
 * Builds the title bar of the details panel in the helixbar style, holding the localized heading
 * text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowDetailsHeader
    extends PanelBuilder
{
    /**
     * Read by ShadowDetailsHeaderText to reach the window builder.
     */
    ShadowDetailsPanel  parent;


    ShadowDetailsHeader( ShadowDetailsPanel Owner )
    {
        parent = Owner;

        style( "helixbar" );

        text( new ShadowDetailsHeaderText( this ) );
    }
}
