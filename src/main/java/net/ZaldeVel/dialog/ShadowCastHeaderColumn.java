/*
 * Builds the quarter-width header column that sits above the cast checkboxes and holds the
 * localized cast heading.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowCastHeaderColumn
    extends PanelBuilder
{

    /**
     * Read by ShadowCastHeaderText on its way up to the window builder.
     */
    ShadowHeaderRow parent;


    ShadowCastHeaderColumn( ShadowHeaderRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        text( new ShadowCastHeaderText( this ) );
    }
}
