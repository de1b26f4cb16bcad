/*
 * Empty cell one third wide on the right of the top row, so cb2 sits centred between two blank
 * cells.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThirdCellPanelBuilder extends PanelBuilder
{


    ThirdCellPanelBuilder(CheckBoxRowPanelBuilder2 checkBoxRowPanelBuilder2)
    {
        super();
        parent = checkBoxRowPanelBuilder2;
        super.width("33%");
        childLayoutCenter();
    }

    private CheckBoxRowPanelBuilder2 parent;
}
