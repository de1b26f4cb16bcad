/*
 * Builds an empty spacer below the size row, six pixels times resolutionScale high, which makes 12
 * pixels at a scale of 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowSizeGap
    extends PanelBuilder
{

    private ShadowDetailsPanel parent;


    ShadowSizeGap( ShadowDetailsPanel Owner )
    {
        parent = Owner;

        childLayoutCenter();

        height( MainApp.resolutionScale*6 + "px" );
    }
}
