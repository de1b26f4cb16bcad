/*
 * Builds one horizontal row, 22 scaled pixels high, holding the label (50%), cast (25%) and
 * receive (25%) cells, which together fill the full width in the order they are added.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowBoxRow
    extends PanelBuilder
{

    LeftColumnPanelBuilder  parent;


    ShadowBoxRow( LeftColumnPanelBuilder Owner )
    {
        // Assigned before the cells are built, since the label text reads it during construction.
        parent = Owner;

        childLayoutHorizontal();
        height( MainApp.resolutionScale*22 + "px" );

        panel( new ShadowBoxLabelCell( this ) );
        panel( new ShadowBoxCastCell( this ) );
        panel( new ShadowBoxReceiveCell( this ) );
    }
}
