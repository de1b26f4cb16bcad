/*
 * An empty quarter-width slot in place of a receive column, so the symbol row keeps its 50/25/25
 * split.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowSymbolBlankColumn extends PanelBuilder {

    private ShadowSymbolRow parent;

    ShadowSymbolBlankColumn(ShadowSymbolRow parent) {
        this.parent = parent;
        width("25%");
    }
}
