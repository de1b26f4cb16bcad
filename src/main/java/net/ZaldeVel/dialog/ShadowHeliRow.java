/*
 * Builds one horizontal row, 22 scaled pixels high, holding the label (50%), cast (25%) and
 * receive (25%) cells, which together fill the full width in the order they are added.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowHeliRow
    extends PanelBuilder
{

    LeftColumnPanelBuilder  parent;


    ShadowHeliRow( LeftColumnPanelBuilder Owner )
    {
        // Assigned before the cells are built, since the label text reads it during construction.
        parent = Owner;

        childLayoutHorizontal();
        height( 22*MainApp.resolutionScale + "px" );

        panel( new ShadowHeliLabelCell( this ) );
        panel( new ShadowHeliCastCell( this ) );
        panel( new ShadowHeliReceiveCell( this ) );
    }
}
