package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The Class SpacerPanelBuilder.
 */
final class SpacerPanelBuilder extends PanelBuilder {

    /**
     * The parent builder.
     */
    private LeftColumnPanelBuilder parent;

    /**
     * Instantiates a new spacer panel builder.
     *
     * @param parent the parent
     */
    SpacerPanelBuilder(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutCenter();
        // A 6 px times resolutionScale gap that separates the balloon row from the cage row below
        // it.
        height(6f * MainApp.resolutionScale + "px");
    }
}
