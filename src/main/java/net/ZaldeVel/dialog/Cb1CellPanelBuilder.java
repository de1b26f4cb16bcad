/*
 * Makes a cell one third wide that centres checkbox cb1, the right-hand cell of the middle row in
 * LeftCheckBoxRowBuilder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Cb1CellPanelBuilder extends PanelBuilder
{


    Cb1CellPanelBuilder(LeftCheckBoxRowBuilder leftCheckBoxRowBuilder)
    {
        super();
        parent = leftCheckBoxRowBuilder;
        super.width("33%");
        childLayoutCenter();
        super.control(new Cb1CheckBoxBuilder(this, "cb1"));
    }

    private LeftCheckBoxRowBuilder parent;
}
