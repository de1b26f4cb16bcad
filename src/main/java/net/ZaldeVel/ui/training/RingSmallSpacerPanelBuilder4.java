/*
 * Empty panel that adds a 16-pixel vertical gap, scaled by resolutionScale, below the azimuth row
 * of the left column; at a scale of 2 it is 32 pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingSmallSpacerPanelBuilder4 extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    private RingLeftColumnBuilder column;

    RingSmallSpacerPanelBuilder4(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutCenter();
        this.height((16 * resolutionScale) + "px");
    }

}
