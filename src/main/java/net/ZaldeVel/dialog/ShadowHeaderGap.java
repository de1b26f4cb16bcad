/*
 * Builds an empty spacer for the left column, six pixels times resolutionScale high, which makes
 * 12 pixels at a scale of 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowHeaderGap
    extends PanelBuilder
{

    private LeftColumnPanelBuilder parent;


    ShadowHeaderGap( LeftColumnPanelBuilder Owner )
    {
        parent = Owner;

        childLayoutCenter();

        height( 6*MainApp.resolutionScale + "px" );
    }
}
