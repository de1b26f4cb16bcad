package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

/**
 * Holds the slider in 70% of the row, padded 10 pixels times the scale on the left.
 */
final class RingPolarSliderPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingPolarRowBuilder row;

    /**
     * Creates the mini slider panel.
     *
     * @param parent Container <code>RingPolarRowBuilder</code> instance for this panel.
     */
    RingPolarSliderPanelBuilder(final RingPolarRowBuilder parent) {
        super();
        this.row = parent;
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft((10 * resolutionScale) + "px");
        this.control(new RingPolarSliderBuilder(this, "sliderPolar", false));
    }

}
