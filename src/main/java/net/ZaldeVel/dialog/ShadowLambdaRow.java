/*
 * Builds the lambda row, 22 scaled pixels high, with a 66% label cell on the left and a 34% value
 * cell on the right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowLambdaRow
    extends PanelBuilder
{

    ShadowDetailsPanel  parent;


    ShadowLambdaRow( ShadowDetailsPanel Owner )
    {
        // Assigned first, since the label text reaches the window builder through it.
        parent = Owner;

        childLayoutHorizontal();
        height( 22*MainApp.resolutionScale + "px" );

        panel( new ShadowLambdaLabelCell( this ) );
        panel( new ShadowLambdaValueCell( this ) );
    }
}
