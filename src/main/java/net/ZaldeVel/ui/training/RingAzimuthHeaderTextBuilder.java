package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class RingAzimuthHeaderTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingAzimuthHeaderPanelBuilder</code> instance.
     */
    private RingAzimuthHeaderPanelBuilder header;

    /**
     * Creates the azimuth angle header text.
     *
     * @param parent Owning <code>RingAzimuthHeaderPanelBuilder</code> instance.
     */
    RingAzimuthHeaderTextBuilder(final RingAzimuthHeaderPanelBuilder parent) {
        super();
        this.header = parent;
        this.style("helixtext");
        // The text is looked up under the "azimuthAngle" key. The owner chain must already be
        // linked when this constructor runs.
        this.text(this.header.column.row.body.window.ringMenu.config.getString("azimuthAngle"));
    }

}
