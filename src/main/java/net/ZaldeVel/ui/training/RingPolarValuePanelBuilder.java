package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Value panel taking the remaining 30% of the row, right-aligned.
 */
final class RingPolarValuePanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingPolarRowBuilder row;

    /**
     * Creates the mini slider value panel.
     *
     * @param parent Container <code>RingPolarRowBuilder</code> instance for this panel.
     */
    RingPolarValuePanelBuilder(final RingPolarRowBuilder parent) {
        super();
        this.row = parent;
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new RingPolarValueTextBuilder(this, "sliderPolarValue"));
    }

}
