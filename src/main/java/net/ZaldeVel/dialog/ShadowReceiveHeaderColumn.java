/*
 * Builds the quarter-width header column that sits above the receive checkboxes and holds the
 * localized receive heading.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowReceiveHeaderColumn
    extends PanelBuilder
{

    /**
     * Read by ShadowReceiveHeaderText on its way up to the window builder.
     */
    ShadowHeaderRow parent;


    ShadowReceiveHeaderColumn( ShadowHeaderRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        text( new ShadowReceiveHeaderText( this ) );
    }
}
