/*
 * Builds the "helixbar" heading above the horizontal zoom rows; unlike the view angle heading,
 * every tab gets it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ZoomHorizontalBarBuilder extends PanelBuilder {
    CameraColumnBuilder parent;

    ZoomHorizontalBarBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.style("helixbar");
        this.text(new ZoomHorizontalTextBuilder(this));
    }
}
