/*
 * Builds the 34% value column of the size row, holding the drop-down with the id
 * dropDownShadowSizeIndex.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowSizeDropDownCell
    extends PanelBuilder
{

    private ShadowSizeRow  parent;


    ShadowSizeDropDownCell( ShadowSizeRow Owner )
    {
        parent = Owner;

        width( "34%" );
        childLayoutVertical();

        control( new ShadowSizeDropDown( this, "dropDownShadowSizeIndex" ) );
    }
}
