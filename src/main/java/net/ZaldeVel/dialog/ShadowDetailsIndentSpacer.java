/*
 * Builds an empty panel that takes 2% of its ColumnPanelBuilder owner's width and holds no
 * children.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowDetailsIndentSpacer
    extends PanelBuilder
{

    private ColumnPanelBuilder  parent;


    ShadowDetailsIndentSpacer( ColumnPanelBuilder Owner )
    {
        parent = Owner;

        width( "2%" );
    }
}
