/*
 * Empty panel that adds a 6-pixel vertical gap, scaled by resolutionScale, under the azimuth
 * header of the left column; at a scale of 2 it is 12 pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingSpacerPanelBuilder3 extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    private RingLeftColumnBuilder column;

    RingSpacerPanelBuilder3(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutCenter();
        this.height((6 * resolutionScale) + "px");
    }

}
