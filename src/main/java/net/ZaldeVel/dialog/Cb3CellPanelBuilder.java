/*
 * Makes a cell one third wide that centres checkbox cb3, the left-hand cell of the middle checkbox
 * row, opposite cb1 across the cross.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Cb3CellPanelBuilder extends PanelBuilder
{


    Cb3CellPanelBuilder(LeftCheckBoxRowBuilder leftCheckBoxRowBuilder)
    {
        super();
        parent = leftCheckBoxRowBuilder;
        super.width("33%");
        childLayoutCenter();
        super.control(new Cb3CheckBoxBuilder(this, "cb3"));
    }

    private LeftCheckBoxRowBuilder parent;
}
