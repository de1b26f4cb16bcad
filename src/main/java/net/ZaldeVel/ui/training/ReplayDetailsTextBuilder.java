package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The localized replay details caption written on the grey bar
 */
final class ReplayDetailsTextBuilder extends TextBuilder {

    private ReplayDetailsBarBuilder parent;

    ReplayDetailsTextBuilder(final ReplayDetailsBarBuilder replayDetailsBarBuilder) {
        super();
        parent = replayDetailsBarBuilder;
        style("helixtext");
        // Resolved through the window builder's owner popup, whose settings field is set before
        // this window is built.
        text(replayDetailsBarBuilder.parent.parent.owner.settings.localize("replayDetails"));
    }
}
