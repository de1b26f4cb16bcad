/*
 * Lays out one 22-pixel basket row from left to right: a 50% label cell, then 25% cast and 25%
 * receive columns, filling the full width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

    final class ShadowBasketRow extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    ShadowBasketRow(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F*MainApp.resolutionScale+"px");
        panel(new ShadowBasketLabelCell(this));
        panel(new ShadowBasketCastColumn(this));
        panel(new ShadowBasketReceiveColumn(this));
    }
}
