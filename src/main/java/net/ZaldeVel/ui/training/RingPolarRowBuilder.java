/*
 * Lays out one row of the left column: the polar angle slider takes the left 70% and its value
 * text the right 30%, added left to right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingPolarRowBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    private RingLeftColumnBuilder column;

    RingPolarRowBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.childLayoutHorizontal();
        // The height is 22 pixels times resolutionScale, so a scale of 1.5 gives 33 pixels.
        this.height((22 * resolutionScale) + "px");
        this.panel(new RingPolarSliderPanelBuilder(this));
        this.panel(new RingPolarValuePanelBuilder(this));
    }

}
