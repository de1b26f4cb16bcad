/*
 * Cell one third wide that centres checkbox cb2 in the top row, directly above cb0 in the bottom
 * row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SecondCellPanelBuilder extends PanelBuilder
{


    SecondCellPanelBuilder(CheckBoxRowPanelBuilder2 checkBoxRowPanelBuilder2)
    {
        super();
        parent = checkBoxRowPanelBuilder2;
        super.width("33%");
        childLayoutCenter();
        super.control(new Cb2CheckBoxBuilder(this, "cb2"));
    }

    private CheckBoxRowPanelBuilder2 parent;
}
