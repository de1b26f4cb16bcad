/*
 * Inserts a 16-scaled-pixel vertical gap between the slider row and the button row; at scale 1.0
 * its height is "16.0px".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageSpacerPanel extends PanelBuilder
{
    private CageContentPanel owner;

    CageSpacerPanel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutCenter();
        height(16.f * MainApp.resolutionScale +"px");
    }
}
