/*
 * Builds the top row of the checkbox cross: three cells, each one third wide, laid out
 * horizontally, with checkbox cb2 only in the middle cell, directly above cb0.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckBoxRowPanelBuilder2 extends PanelBuilder
{


    CheckBoxRowPanelBuilder2(LeftColumnPanelBuilder2 leftColumnPanelBuilder)
    {
        super();
        parent = leftColumnPanelBuilder;
        childLayoutHorizontal();
        // Matches the 22 scaled pixel height of the other two checkbox rows.
        height(22F * MainApp.resolutionScale + "px");
        panel(new FirstCellPanelBuilder(this));
        panel(new SecondCellPanelBuilder(this));
        panel(new ThirdCellPanelBuilder(this));
    }

    private LeftColumnPanelBuilder2 parent;
}
