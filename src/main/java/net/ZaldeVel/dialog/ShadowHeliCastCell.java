/*
 * Builds the quarter-width column of the ShadowHeli row that stacks the cast checkbox, created
 * under the id checkBoxCastShadowHeli.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowHeliCastCell
    extends PanelBuilder
{

    private ShadowHeliRow parent;


    ShadowHeliCastCell( ShadowHeliRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        control( new ShadowHeliCastCheckbox( this, "checkBoxCastShadowHeli" ) );
    }
}
