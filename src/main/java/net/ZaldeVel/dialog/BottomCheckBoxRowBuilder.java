/*
 * Builds the bottom row of the checkbox cross in the left column: three equal cells, and only the
 * middle cell holds checkbox cb0.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomCheckBoxRowBuilder extends PanelBuilder
{


    BottomCheckBoxRowBuilder(LeftColumnPanelBuilder2 leftColumnPanelBuilder)
    {
        super();
        parent = leftColumnPanelBuilder;
        childLayoutHorizontal();
        // The float product is joined to the string, so a resolution scale of 1.0 gives 22.0px.
        height(22F * MainApp.resolutionScale + "px");
        panel(new FirstBottomCellBuilder(this));
        panel(new Cb0CellPanelBuilder(this));
        panel(new ThirdBottomCellBuilder(this));
    }

    private LeftColumnPanelBuilder2 parent;
}
