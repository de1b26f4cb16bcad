/*
 * Builds the column heading row, 22 scaled pixels high. A 50% spacer is followed by the cast and
 * receive headings at 25% each, so the headings line up over the checkbox columns of the rows
 * below.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowHeaderRow
    extends PanelBuilder
{

    /**
     * Read by both heading columns' texts during construction.
     */
    LeftColumnPanelBuilder  parent;


    ShadowHeaderRow( LeftColumnPanelBuilder Owner )
    {
        parent = Owner;

        childLayoutHorizontal();
        height( MainApp.resolutionScale*22 + "px" );

        panel( new ShadowHeaderSpacer( this ) );
        panel( new ShadowCastHeaderColumn( this ) );
        panel( new ShadowReceiveHeaderColumn( this ) );
    }
}
