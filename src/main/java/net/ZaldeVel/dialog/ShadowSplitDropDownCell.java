/*
 * Builds the 34% value column of the split row, holding the drop-down with the id
 * dropDownShadowSplitIndex.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowSplitDropDownCell
    extends PanelBuilder
{

    private ShadowSplitRow  parent;


    ShadowSplitDropDownCell( ShadowSplitRow Owner )
    {
        parent = Owner;

        width( "34%" );
        childLayoutVertical();

        control( new ShadowSplitDropDown( this, "dropDownShadowSplitIndex" ) );
    }
}
