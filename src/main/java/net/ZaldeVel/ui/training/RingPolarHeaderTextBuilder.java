package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class RingPolarHeaderTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingPolarHeaderPanelBuilder</code> instance.
     */
    private RingPolarHeaderPanelBuilder header;

    /**
     * Creates the polar angle header text.
     *
     * @param parent Owning <code>RingPolarHeaderPanelBuilder</code> instance.
     */
    RingPolarHeaderTextBuilder(final RingPolarHeaderPanelBuilder parent) {
        super();
        this.header = parent;
        this.style("helixtext");
        // The text is looked up under the "polarAngle" key. The owner chain must already be linked
        // when this constructor runs.
        this.text(this.header.column.row.body.window.ringMenu.config.getString("polarAngle"));
    }

}
