/*
 * Builds the quarter-width column of the ShadowHeli row that stacks the receive checkbox, created
 * under the id checkBoxReceiveShadowHeli.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowHeliReceiveCell
    extends PanelBuilder
{

    private ShadowHeliRow parent;


    ShadowHeliReceiveCell( ShadowHeliRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        control( new ShadowHeliReceiveCheckbox( this, "checkBoxReceiveShadowHeli" ) );
    }
}
