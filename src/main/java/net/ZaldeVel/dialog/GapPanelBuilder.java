package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The Class GapPanelBuilder.
 */
final class GapPanelBuilder extends PanelBuilder {

    /**
     * The parent builder.
     */
    private LeftColumnPanelBuilder parent;

    /**
     * Instantiates a new gap panel builder.
     *
     * @param parent the parent
     */
    GapPanelBuilder(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        // A fixed vertical gap of 6 px times resolutionScale between the ball row and the balloon
        // row.
        height(6f * MainApp.resolutionScale + "px");
    }
}
