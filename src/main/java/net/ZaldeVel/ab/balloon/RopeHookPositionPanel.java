/*
 * Holds the hook position caption in the left 60% of its row, with 10 scaled pixels of padding on
 * each side; the cell panel takes the other 40%.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeHookPositionPanel extends PanelBuilder
{
    RopeRowPanel2 owner;

    RopeHookPositionPanel(RopeRowPanel2 pOwner)
    {
        owner = pOwner;
        width("60%");
        childLayoutHorizontal();
        paddingLeft(10.f * MainApp.resolutionScale + "px");
        paddingRight(10.f * MainApp.resolutionScale + "px");
        text(new RopeHookPositionLabel(this));
    }
}
