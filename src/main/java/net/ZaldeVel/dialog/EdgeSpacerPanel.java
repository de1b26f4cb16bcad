/*
 * Supplies an empty, centred spacer that takes 2% of the stick button row's width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class EdgeSpacerPanel extends PanelBuilder {
    private StickButtonRowBuilder parent;

    EdgeSpacerPanel(StickButtonRowBuilder parent) {
        this.parent = parent;
        this.width("2%");
        this.childLayoutCenter();
    }
}
