/*
 * Builds the horizontal gap between the two training-mode buttons: 8 pixels times
 * MainApp.resolutionScale, so at scale 2.0 the width string is "16.0px".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageButtonSpacerPanel extends PanelBuilder
{
    private CageTrainingButtonsPanel owner;

    CageButtonSpacerPanel(CageTrainingButtonsPanel pOwner)
    {
        owner = pOwner;
        width(8.f * MainApp.resolutionScale +"px");
    }
}
