package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Value panel taking the remaining 30% of the row, right-aligned beside the slider.
 */
final class RingStaticTransparencyValuePanelBuilder extends PanelBuilder {

    /**
     * Owning <code>RingStaticTransparencyRowBuilder</code> instance.
     */
    private RingStaticTransparencyRowBuilder row;

    /**
     * Creates the mini slider value panel.
     *
     * @param parent Container <code>RingStaticTransparencyRowBuilder</code> instance for this
     * panel.
     */
    RingStaticTransparencyValuePanelBuilder(final RingStaticTransparencyRowBuilder parent) {
        super();
        this.row = parent;
        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new RingStaticTransparencyValueTextBuilder(this, "sliderStaticTransparencyValue"));
    }

}
