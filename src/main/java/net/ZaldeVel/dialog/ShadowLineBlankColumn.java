/*
 * An empty quarter-width slot in place of a receive column, so the line row keeps its 50/25/25
 * split.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowLineBlankColumn extends PanelBuilder {

    private ShadowLineRow parent;

    ShadowLineBlankColumn(ShadowLineRow parent) {
        this.parent = parent;
        width("25%");
    }
}
