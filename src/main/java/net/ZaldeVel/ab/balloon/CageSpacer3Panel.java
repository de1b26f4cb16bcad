/*
 * Inserts a 6-scaled-pixel vertical gap between the level row and the size row of the cage
 * content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageSpacer3Panel extends PanelBuilder
{
    private CageContentPanel owner;

    CageSpacer3Panel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutCenter();
        height(6.f * MainApp.resolutionScale +"px");
    }
}
