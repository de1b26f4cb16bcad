/*
 * Adds a vertical gap to the basket window content. It is 6 pixels times resolutionScale, so
 * "6.0px" at scale 1.0.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeFooterSpacer extends PanelBuilder
{
    private BasketWindowContentPanel owner;

    RopeFooterSpacer(BasketWindowContentPanel pOwner)
    {
        owner = pOwner;

        childLayoutCenter();
        height(6.f * MainApp.resolutionScale +"px");
    }
}
