/*
 * Writes the view angle heading in the "helixtext" style. The text is localized once through the
 * popup's localizer, seven parent hops up.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class ZoomAngleTextBuilder extends TextBuilder {
    private ZoomAngleBarBuilder parent;

    ZoomAngleTextBuilder(ZoomAngleBarBuilder parent) {
        super();
        this.parent = parent;
        this.style("helixtext");
        text(parent.parent.parent.parent.parent.parent.parent.window.localizer.localize("zoomViewAngle"));
    }
}
