package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

/**
 * Holds the slider in 70% of the row, leaving 30% for the value panel. It is padded 10 pixels
 * times the scale on the left.
 */
final class RingStaticTransparencySliderPanelBuilder extends PanelBuilder {

    /**
     * Container panel for the row.
     */
    private RingStaticTransparencyRowBuilder row;

    /**
     * Creates the mini slider panel.
     *
     * @param parent Container <code>RingStaticTransparencyRowBuilder</code> instance for this panel.
     */
    RingStaticTransparencySliderPanelBuilder(final RingStaticTransparencyRowBuilder parent) {
        super();
        this.row = parent;
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft((10 * resolutionScale) + "px");
        this.control(new RingStaticTransparencySliderBuilder(this, "sliderStaticTransparency", false));
    }

}
