package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * This class provides panel builder for "whoControlsWhat" sign.
 */
final class HelixBarBuilder extends PanelBuilder {
    /** Parent column builder. */
    TorqueColumnBuilder columnBuilder;

    /**
     * Constructor.
     *
     * @param builder parent column builder
     */
    HelixBarBuilder(final TorqueColumnBuilder builder) {
        super();
        this.columnBuilder = builder;

        // The "helixbar" style must exist in the loaded Nifty styles.
        this.style("helixbar");
        this.text(new HelixBarTextBuilder2(this));
    }
}
