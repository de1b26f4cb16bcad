/*
 * Builds the "helixbar" heading of the view angle section; only tabs 1 and 2 add it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ZoomAngleBarBuilder extends PanelBuilder {
    CameraColumnBuilder parent;

    ZoomAngleBarBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.style("helixbar");
        text(new ZoomAngleTextBuilder(this));
    }
}
