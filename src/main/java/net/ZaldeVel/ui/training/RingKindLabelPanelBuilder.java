package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

/**
 * Label panel at 50% of the row, padded 10 pixels times the scale on both sides. The active
 * checkbox panel takes the other side.
 */
final class RingKindLabelPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    RingKindRowBuilder row;

    /**
     * Creates the text label panel.
     *
     * @param parent Container <code>RingKindRowBuilder</code> instance for this panel.
     */
    RingKindLabelPanelBuilder(final RingKindRowBuilder parent) {
        super();
        this.row = parent;
        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft((10 * resolutionScale) + "px");
        this.paddingRight((10 * resolutionScale) + "px");
        this.text(new RingActiveText(this));
    }

}
