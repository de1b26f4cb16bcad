/*
 * Separates the start and close buttons with a horizontal gap 8 pixels wide times resolutionScale,
 * for example "8.0px" at scale 1.0.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageStartSpacerPanel extends PanelBuilder
{
    private CageStartButtonsPanel owner;

    CageStartSpacerPanel(CageStartButtonsPanel pOwner)
    {
        owner = pOwner;
        width(8.f * MainApp.resolutionScale +"px");
    }
}
