package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

/**
 * Holds the slider in 70% of the row, padded 10 pixels times the scale on the left.
 */
final class RingAzimuthSliderPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingAzimuthRowBuilder row;

    /**
     * Creates the mini slider panel.
     *
     * @param parent Container <code>RingAzimuthRowBuilder</code> instance for this panel.
     */
    RingAzimuthSliderPanelBuilder(final RingAzimuthRowBuilder parent) {
        super();
        this.row = parent;
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft((10 * resolutionScale) + "px");
        this.control(new RingAzimuthSliderBuilder(this, "sliderAzimuth", false));
    }

}
