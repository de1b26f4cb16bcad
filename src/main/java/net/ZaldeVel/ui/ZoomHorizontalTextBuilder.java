/*
 * Puts the horizontal zoom title in its bar in the "helixtext" style. The text is localized once
 * at build time, from the popup seven parents up.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class ZoomHorizontalTextBuilder extends TextBuilder {
    private ZoomHorizontalBarBuilder parent;

    ZoomHorizontalTextBuilder(ZoomHorizontalBarBuilder parent) {
        super();
        this.parent = parent;
        this.style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.window.localizer.localize("zoomHorizontal"));
    }
}
