/*
 * Builds the "helixbar" section bar that heads the FPV rows and holds their title text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvBarBuilder extends PanelBuilder {
    CameraColumnBuilder parent;

    FpvBarBuilder(CameraColumnBuilder parent) {
        super();
        this.parent = parent;
        this.style("helixbar");
        text(new FpvTextBuilder(this));
    }
}
