package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/*
 * Level row of the cage trainer window. It contains the column
 * label and the drop down box.
 */
final class CageLevelRowPanel extends PanelBuilder
{
    /**
     * Level row with the caption and the drop down sharing the width equally.
     */
    CageContentPanel owner;

    //Constructor

    CageLevelRowPanel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutHorizontal();
        height(22.f * MainApp.resolutionScale +"px");
        // The caption must be added before the drop down, since horizontal layout places children
        // in order.
        panel(new CageLevelLabelPanel(this));
        panel(new CageLevelCellPanel(this));
    }
}
