/*
 * Builds the size row, 22 scaled pixels high, with a 66% label cell on the left and a 34%
 * drop-down cell on the right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowSizeRow 
    extends PanelBuilder
{

    ShadowDetailsPanel  parent;


    ShadowSizeRow( ShadowDetailsPanel Owner )
    {
        // Assigned first, because the label text reads it during construction.
        parent = Owner;

        childLayoutHorizontal();
        height( MainApp.resolutionScale*22 + "px" );

        panel( new ShadowSizeLabelCell( this ) );
        panel( new ShadowSizeDropDownCell( this ) );
    }
}
