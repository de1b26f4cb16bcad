/*
 * Builds the title bar in the "helixbar" style around the title text, which reaches the dialog
 * through this builder's parent field.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PointerTitleBarPanelBuilder extends PanelBuilder {
    PointerContentPanelBuilder parent;

    PointerTitleBarPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        style("helixbar");
        text(new PointerTitleTextBuilder(this));
    }
}
