package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row with "torque" settings.
 */
final class TorqueRowBuilder extends PanelBuilder {
    /**
     * Reference to the contentBuilder this column belongs to.
     */
    TorqueContentBuilder contentBuilder;

    /**
     * Constructor.
     * 
     * @param builder the content builder this column belong to.
     */
    TorqueRowBuilder(final TorqueContentBuilder builder) {
        super();
        this.contentBuilder = builder;

        // The row is split into the checkbox column and the details panel.
        this.focusable(false);
        this.childLayoutHorizontal();
        this.width("100%");
        this.panel(new TorqueColumnBuilder(this));
        this.panel(new DetailsWrapperPanel(this));
    }
}
