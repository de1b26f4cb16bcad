package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Value panel taking the remaining 30% of the row, right-aligned.
 */
final class RingAzimuthValuePanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingAzimuthRowBuilder row;

    /**
     * Creates the mini slider value panel.
     *
     * @param parent Container <code>RingAzimuthRowBuilder</code> instance for this panel.
     */
    RingAzimuthValuePanelBuilder(final RingAzimuthRowBuilder parent) {
        super();
        this.row = parent;
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new RingAzimuthValueTextBuilder(this, "sliderAzimuthValue"));
    }

}
