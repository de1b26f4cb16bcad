/*
 * Builds a panel styled "helixbar" that carries the toolbar's localized heading text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel3 extends PanelBuilder {
    ToolbarPanel parent;

    HelixBarPanel3(ToolbarPanel parent) {
        this.parent = parent;
        this.style("helixbar");
        this.text(new HelixBarTextBuilder(this));
    }
}
