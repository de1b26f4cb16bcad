package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Header bar for the polar angle section.
 */
final class RingPolarHeaderPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the column.
     */
    RingLeftColumnBuilder column;

    /**
     * Creates the name "polar angle" panel.
     *
     * @param parent Owning <RingLeftColumnBuilder> instance.
     */
    RingPolarHeaderPanelBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.style("helixbar");
        this.text(new RingPolarHeaderTextBuilder(this));
    }

}
