/*
 * Empty cell one third wide that fills the left slot of the bottom row, so cb0 lands in the
 * centre.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FirstBottomCellBuilder extends PanelBuilder
{


    FirstBottomCellBuilder(BottomCheckBoxRowBuilder bottomCheckBoxRowBuilder)
    {
        super();
        parent = bottomCheckBoxRowBuilder;
        super.width("33%");
        childLayoutCenter();
    }

    private BottomCheckBoxRowBuilder parent;
}
