/*
 * Lays out one row of the basket window, 22 scaled pixels tall: the difficulty caption panel (60%)
 * and then the automatic connection cell (40%).
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeDifficultyRow extends PanelBuilder
{
    BasketWindowContentPanel owner;

    RopeDifficultyRow(BasketWindowContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutHorizontal();

        height(22.f * MainApp.resolutionScale +"px");
        panel(new RopeDifficultyLabelPanel(this));
        panel(new RopeAutoConnectionCellPanel(this));
    }
 }
