/*
 * Holds the difficulty caption in the left 60% of its row, with 10 scaled pixels of padding on
 * each side. The drop down cell takes the other 40%.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeDifficultyLabelPanel extends PanelBuilder
{
    RopeDifficultyRow owner;

    RopeDifficultyLabelPanel(RopeDifficultyRow pOwner)
    {
        owner = pOwner;
        width("60%");
        childLayoutHorizontal();
        paddingLeft(10.f * MainApp.resolutionScale +"px");
        paddingRight(10.f * MainApp.resolutionScale +"px");
        text(new RopeDifficultyLabel(this));
    }
}
