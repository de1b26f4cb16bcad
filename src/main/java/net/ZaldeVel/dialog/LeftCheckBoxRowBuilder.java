/*
 * Builds the middle row of the checkbox cross: cb3 on the left, an empty centre cell and cb1 on
 * the right, each one third wide, in a row 22 scaled pixels tall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LeftCheckBoxRowBuilder extends PanelBuilder
{


    LeftCheckBoxRowBuilder(LeftColumnPanelBuilder2 leftColumnPanelBuilder)
    {
        super();
        parent = leftColumnPanelBuilder;
        childLayoutHorizontal();
        height(22F * MainApp.resolutionScale + "px");
        panel(new Cb3CellPanelBuilder(this));
        panel(new MiddleCellPanelBuilder(this));
        panel(new Cb1CellPanelBuilder(this));
    }

    private LeftColumnPanelBuilder2 parent;
}
