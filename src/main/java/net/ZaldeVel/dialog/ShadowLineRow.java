/*
 * Lays out the 22-pixel line row as a label cell, a cast column and a blank column. The row
 * therefore has a cast checkbox but no receive checkbox.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowLineRow extends PanelBuilder {

    LeftColumnPanelBuilder parent;

    ShadowLineRow(LeftColumnPanelBuilder parent) {
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F*MainApp.resolutionScale+"px");
        panel(new ShadowLineLabelCell(this));
        panel(new ShadowLineCastColumn(this));
        panel(new ShadowLineBlankColumn(this));
    }
}
