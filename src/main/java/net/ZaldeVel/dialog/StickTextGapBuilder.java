/*
 * Places a gap 6 scaled pixels high between the two prompt lines, text1 and text2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StickTextGapBuilder extends PanelBuilder
{


    StickTextGapBuilder(StickTextPanelBuilder stickTextPanelBuilder)
    {
        super();
        parent = stickTextPanelBuilder;
        childLayoutCenter();
        height(6F * MainApp.resolutionScale + "px");
    }

    private StickTextPanelBuilder parent;
}
