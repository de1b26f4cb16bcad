package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/*
 * Row in the balloon rope window.
 * It contains the hook position label
 * and its drop down box.
 */
final class RopeRowPanel2 extends PanelBuilder
{
    /**
     * Row with the hook position label on the left and its drop down on the right.
     */
    BasketWindowContentPanel owner;

    RopeRowPanel2(BasketWindowContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutHorizontal();
        // Children of this row use the same 22 px base height, so row and cells line up.
        height(22.f * MainApp.resolutionScale +"px");
        panel(new RopeHookPositionPanel(this));
        panel(new RopeHookPositionCellPanel(this));
    }
}
