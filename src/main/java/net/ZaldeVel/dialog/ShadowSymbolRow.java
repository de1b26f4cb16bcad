/*
 * Lays out the 22-pixel symbol row as a label cell, a cast column and a blank column, leaving the
 * receive position empty but keeping its width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowSymbolRow extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    ShadowSymbolRow(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F*MainApp.resolutionScale+"px");
        panel(new ShadowSymbolLabelCell(this));
        panel(new ShadowSymbolCastColumn(this));
        panel(new ShadowSymbolBlankColumn(this));
    }
}
