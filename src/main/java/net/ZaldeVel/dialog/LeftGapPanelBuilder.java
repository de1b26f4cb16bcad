/*
 * Adds a spacer 6 scaled pixels high under the heading bar; a resolution scale of 1.5 gives 9.0px.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LeftGapPanelBuilder extends PanelBuilder
{


    LeftGapPanelBuilder(LeftColumnPanelBuilder2 leftColumnPanelBuilder)
    {
        super();
        parent = leftColumnPanelBuilder;
        childLayoutCenter();
        height(6F * MainApp.resolutionScale + "px");
    }

    private LeftColumnPanelBuilder2 parent;
}
