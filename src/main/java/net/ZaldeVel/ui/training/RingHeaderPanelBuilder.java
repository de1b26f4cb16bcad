package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Header bar for the static ring section, styled as "helixbar".
 */
final class RingHeaderPanelBuilder extends PanelBuilder {

    /**
     * Owning <RingLeftColumnBuilder> instance.
     */
    RingLeftColumnBuilder column;

    /**
     * Creates the static ring header panel.
     *
     * @param parent Owning <RingLeftColumnBuilder> instance.
     */
    RingHeaderPanelBuilder(final RingLeftColumnBuilder parent) {
        super();
        this.column = parent;
        this.style("helixbar");
        this.text(new RingHeaderTextBuilder(this));
    }

}
