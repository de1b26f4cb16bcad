/*
 * Lays out one 22-pixel pylon row from left to right: a 50% label cell, then 25% cast and 25%
 * receive checkbox columns.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowPylonRow extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    ShadowPylonRow(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F*MainApp.resolutionScale+"px");
        panel(new ShadowPylonLabelCell(this));
        panel(new ShadowPylonCastColumn(this));
        panel(new ShadowPylonReceiveColumn(this));
    }
}
