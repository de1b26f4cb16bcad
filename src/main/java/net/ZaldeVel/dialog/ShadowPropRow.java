/*
 * Lays out one 22-pixel prop row from left to right: a 50% label cell, then 25% cast and 25%
 * receive checkbox columns.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowPropRow extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    ShadowPropRow(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F*MainApp.resolutionScale+"px");
        panel(new ShadowPropLabelCell(this));
        panel(new ShadowPropCastColumn(this));
        panel(new ShadowPropReceiveColumn(this));
    }
}
