/*
 * Builds an empty spacer in the details panel before the lambda row, six pixels times
 * resolutionScale high, which makes 12 pixels at a scale of 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowLambdaGap
    extends PanelBuilder
{

    private ShadowDetailsPanel parent;


    ShadowLambdaGap( ShadowDetailsPanel Owner )
    {
        parent = Owner;

        childLayoutCenter();

        height( 6*MainApp.resolutionScale + "px" );
    }
}
