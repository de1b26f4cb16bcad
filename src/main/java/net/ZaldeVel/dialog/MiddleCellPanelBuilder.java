/*
 * Empty cell one third wide between cb3 and cb1, which leaves the centre of the cross blank.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MiddleCellPanelBuilder extends PanelBuilder
{


    MiddleCellPanelBuilder(LeftCheckBoxRowBuilder leftCheckBoxRowBuilder)
    {
        super();
        parent = leftCheckBoxRowBuilder;
        super.width("33%");
        childLayoutCenter();
    }

    private LeftCheckBoxRowBuilder parent;
}
