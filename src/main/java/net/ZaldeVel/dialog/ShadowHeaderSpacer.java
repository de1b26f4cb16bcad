/*
 * Builds an empty half-width panel that matches the label column's 50% width, so the headings line
 * up above the checkbox columns.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowHeaderSpacer
    extends PanelBuilder
{

    private ShadowHeaderRow parent;


    ShadowHeaderSpacer( ShadowHeaderRow Owner )
    {
        parent = Owner;

        width( "50%" );
    }
}
