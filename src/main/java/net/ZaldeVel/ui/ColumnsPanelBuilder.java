/*
 * Lays out five panels from left to right. The outer two get the ids "lhs" and "rhs", which
 * ButtonConfigPopup fills with the switch list and the function tree.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ColumnsPanelBuilder extends PanelBuilder {

    private WindowContentBuilder parent;

    ColumnsPanelBuilder(WindowContentBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();

        panel(new LeftPanelBuilder(this, "lhs"));
        panel(new SpacerPanelBuilder2(this));
        panel(new MiddlePanelBuilder(this));
        panel(new SidebarPanelBuilder(this));
        panel(new NamedSidebarPanelBuilder(this, "rhs"));
    }
}
