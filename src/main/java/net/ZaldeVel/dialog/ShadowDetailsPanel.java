/*
 * Builds the 48%-wide details column. It stacks vertically, in the order added, a title bar, then
 * size, split, edge-filter, intensity and lambda rows, each separated by a spacer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowDetailsPanel
    extends PanelBuilder
{

    /**
     * Read by the header text and by the row label texts to climb to the window builder, so it is
     * set before any child is built.
     */
    ColumnPanelBuilder  parent;


    ShadowDetailsPanel( ColumnPanelBuilder Owner )
    {
        parent = Owner;

        width( "48%" );
        childLayoutVertical();

        panel( new ShadowDetailsHeader( this ) );
        panel( new ShadowDetailsHeaderGap( this ) );
        panel( new ShadowSizeRow( this ) );
        panel( new ShadowSizeGap( this ) );
        panel( new ShadowSplitRow( this ) );
        panel( new ShadowSplitGap( this ) );
        panel( new EdgeFilterRowBuilder( this ) );
        panel( new FilterSpacerBuilder( this ) );
        panel( new IntensityRowBuilder( this ) );
        panel( new ShadowLambdaGap( this ) );
        panel( new ShadowLambdaRow( this ) );
    }
}
