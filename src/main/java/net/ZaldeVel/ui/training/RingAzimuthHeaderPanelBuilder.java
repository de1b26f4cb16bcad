package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Header bar for the azimuth angle section.
 */
final class RingAzimuthHeaderPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    RingLeftColumnBuilder column;

    /**
     * Creates the name "azimuth angle" panel.
     *
     * @param parent Owning <RingLeftColumnBuilder> instance.
     */
    RingAzimuthHeaderPanelBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.style("helixbar");
        this.text(new RingAzimuthHeaderTextBuilder(this));
    }

}
