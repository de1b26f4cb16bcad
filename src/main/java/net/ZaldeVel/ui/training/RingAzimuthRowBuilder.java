/*
 * Lays out one row of the left column: the azimuth slider takes the left 70% and its value text
 * the right 30%, added left to right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingAzimuthRowBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    private RingLeftColumnBuilder column;

    RingAzimuthRowBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutHorizontal();
        // The height is 22 pixels times resolutionScale, so a scale of 2 gives 44 pixels.
        this.height((22 * resolutionScale) + "px");
        this.panel(new RingAzimuthSliderPanelBuilder(this));
        this.panel(new RingAzimuthValuePanelBuilder(this));
    }

}
