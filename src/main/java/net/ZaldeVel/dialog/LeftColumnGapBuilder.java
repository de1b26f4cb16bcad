/*
 * Adds a vertical spacer 20 scaled pixels high between the top checkbox row and the middle row of
 * the left column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LeftColumnGapBuilder extends PanelBuilder
{


    LeftColumnGapBuilder(LeftColumnPanelBuilder2 leftColumnPanelBuilder)
    {
        super();
        parent = leftColumnPanelBuilder;
        childLayoutCenter();
        height(20F * MainApp.resolutionScale + "px");
    }

    private LeftColumnPanelBuilder2 parent;
}
