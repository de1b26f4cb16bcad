/*
 * Builds an empty spacer under the details title bar, six pixels times resolutionScale high, which
 * makes 6 pixels at a scale of 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowDetailsHeaderGap
    extends PanelBuilder
{

    private ShadowDetailsPanel parent;


    ShadowDetailsHeaderGap( ShadowDetailsPanel Owner )
    {
        parent = Owner;

        childLayoutCenter();

        height( 6*MainApp.resolutionScale + "px" );
    }
}
