/*
 * Inserts a 6-scaled-pixel vertical gap between the title bar and the level row of the cage
 * content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageSpacer2Panel extends PanelBuilder
{
    private CageContentPanel owner;

    CageSpacer2Panel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutCenter();
        height(6.f * MainApp.resolutionScale +"px");
    }
}
