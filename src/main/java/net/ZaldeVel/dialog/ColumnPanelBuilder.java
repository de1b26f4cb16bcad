/*
 * Splits the shadow panel horizontally into the left column of rows, an indent spacer and a
 * details panel, in that left-to-right order.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ColumnPanelBuilder extends PanelBuilder {

    ShadowPanelBuilder parent;

    ColumnPanelBuilder(ShadowPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        panel(new LeftColumnPanelBuilder(this));
        panel(new ShadowDetailsIndentSpacer(this));
        panel(new ShadowDetailsPanel(this));
    }
}
