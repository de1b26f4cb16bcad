/*
 * Empty cell one third wide that pads the left of the top row, so cb2 stays centred above cb0.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FirstCellPanelBuilder extends PanelBuilder
{


    FirstCellPanelBuilder(CheckBoxRowPanelBuilder2 checkBoxRowPanelBuilder2)
    {
        super();
        parent = checkBoxRowPanelBuilder2;
        super.width("33%");
        childLayoutCenter();
    }

    private CheckBoxRowPanelBuilder2 parent;
}
