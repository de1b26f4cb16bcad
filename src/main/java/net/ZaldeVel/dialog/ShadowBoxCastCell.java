/*
 * Builds the quarter-width column of the ShadowBox row that stacks the cast checkbox, created
 * under the id checkBoxCastShadowBox.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowBoxCastCell
    extends PanelBuilder
{

    private ShadowBoxRow  parent;


    ShadowBoxCastCell( ShadowBoxRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        control( new ShadowBoxCastCheckbox( this, "checkBoxCastShadowBox" ) );
    }
}
