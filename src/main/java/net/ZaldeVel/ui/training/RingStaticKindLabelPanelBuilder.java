package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

/**
 * Label panel at 50% of the row, padded 10 pixels times the scale on both sides.
 */
final class RingStaticKindLabelPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    RingStaticKindRowBuilder row;

    /**
     * Creates the text label panel.
     *
     * @param parent Container <code>RingStaticKindRowBuilder</code> instance for this panel.
     */
    RingStaticKindLabelPanelBuilder(final RingStaticKindRowBuilder parent) {
        super();
        this.row = parent;
        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft((10 * resolutionScale) + "px");
        this.paddingRight((10 * resolutionScale) + "px");
        this.text(new RingStaticKindLabelTextBuilder(this));
    }

}
