/*
 * Empty panel that adds a 6-pixel vertical gap, scaled by resolutionScale; unlike the other
 * spacers it belongs to PromenadeOptionsPanelBuilder, and a scale of 2 gives 12 pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingSpacerPanelBuilder2 extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    private PromenadeOptionsPanelBuilder column;

    RingSpacerPanelBuilder2(final PromenadeOptionsPanelBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutCenter();
        this.height((6 * resolutionScale) + "px");
    }

}
