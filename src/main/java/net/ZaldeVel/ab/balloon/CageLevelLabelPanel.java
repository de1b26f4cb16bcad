/*
 * Holds the level caption in the left half of the level row, with a 10-scaled-pixel inset on each
 * side; at scale 1.5 each inset is "15.0px".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageLevelLabelPanel extends PanelBuilder
{
    CageLevelRowPanel owner;

    CageLevelLabelPanel(CageLevelRowPanel pOwner)
    {
        owner = pOwner;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.f * MainApp.resolutionScale +"px");
        paddingRight(10.f * MainApp.resolutionScale +"px");
        text(new CageLevelLabel(this));
    }
}
