package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Builder for the "whoControlsWhat" label.
 */
final class HelixBarTextBuilder2 extends TextBuilder {
    /** Parent panel builder. */
    private HelixBarBuilder barBuilder;

    /**
     * Constructor.
     *
     * @param builder parent bar builder
     */
    HelixBarTextBuilder2(final HelixBarBuilder builder) {
        super();
        this.barBuilder = builder;
        this.style("helixtext");
        // The label is resolved through the chain of back-links, so each parent link must be set
        // before its child builder is created.
        this.text(this.barBuilder.columnBuilder.rowBuilder.contentBuilder
                  .windowBuilder.popup.config.translate("whoControlsWhat"));
    }
}
