/*
 * Builds the quarter-width column of the ShadowBox row that stacks the receive checkbox, created
 * under the id checkBoxReceiveShadowBox.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowBoxReceiveCell
    extends PanelBuilder
{

    private ShadowBoxRow  parent;


    ShadowBoxReceiveCell( ShadowBoxRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        control( new ShadowBoxReceiveCheckbox( this, "checkBoxReceiveShadowBox" ) );
    }
}
