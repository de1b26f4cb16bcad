/*
 * Adds a spacer 6 scaled pixels high between the prompt text block and the row holding the
 * checkbox cross.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StickBottomGapBuilder extends PanelBuilder
{


    StickBottomGapBuilder(StickPanelBuilder stickPanelBuilder)
    {
        super();
        parent = stickPanelBuilder;
        childLayoutCenter();
        height(6F * MainApp.resolutionScale + "px");
    }

    private StickPanelBuilder parent;
}
