/*
 * Writes the FPV section title into its bar in the "helixtext" style. The text is localized once,
 * from the popup seven parent hops up.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class FpvTextBuilder extends TextBuilder {
    private FpvBarBuilder parent;

    FpvTextBuilder(FpvBarBuilder parent) {
        super();
        this.parent = parent;
        this.style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.window.localizer.localize("fpvBorder"));
    }
}
