package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class RingHeaderTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingHeaderPanelBuilder</code> instance.
     */
    private RingHeaderPanelBuilder header;

    /**
     * Creates the static ring header text.
     *
     * @param parent Owning <code>RingHeaderPanelBuilder</code> instance.
     */
    RingHeaderTextBuilder(final RingHeaderPanelBuilder parent) {
        super();
        this.header = parent;
        this.style("helixtext");
        // The label comes from the popup's config through the owner chain. Every builder on that
        // chain must have its parent set before this constructor runs.
        this.text(this.header.column.row.body.window.ringMenu.config.getString("ringStatic"));
    }

}
