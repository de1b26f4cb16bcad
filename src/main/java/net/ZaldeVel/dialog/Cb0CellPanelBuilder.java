/*
 * Makes a cell one third wide that centres checkbox cb0, whose id StickPopup subscribes to and
 * StickCheckBoxListener parses.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Cb0CellPanelBuilder extends PanelBuilder
{


    Cb0CellPanelBuilder(BottomCheckBoxRowBuilder bottomCheckBoxRowBuilder)
    {
        super();
        parent = bottomCheckBoxRowBuilder;
        super.width("33%");
        childLayoutCenter();
        super.control(new Cb0CheckBoxBuilder(this, "cb0"));
    }

    private BottomCheckBoxRowBuilder parent;
}
