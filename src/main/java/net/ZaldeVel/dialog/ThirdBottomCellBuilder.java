/*
 * Empty cell one third wide that fills the right slot of the bottom row, balancing
 * FirstBottomCellBuilder around cb0.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThirdBottomCellBuilder extends PanelBuilder
{


    ThirdBottomCellBuilder(BottomCheckBoxRowBuilder bottomCheckBoxRowBuilder)
    {
        super();
        parent = bottomCheckBoxRowBuilder;
        super.width("33%");
        childLayoutCenter();
    }

    private BottomCheckBoxRowBuilder parent;
}
