/*
 * Horizontal nick row 22 scaled pixels high: a half-width label cell, then two quarter-width
 * checkbox cells, so the widths add up to 100%.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class NickRowPanel extends PanelBuilder{
     PromenadeColumnBuilder parent;
    
    NickRowPanel(PromenadeColumnBuilder parent){
        // Set before the cells are built, since the label's constructor climbs through it.
        this.parent = parent;
        childLayoutHorizontal();
        height(22f*resolutionScale +"px");
        panel(new CyclicNickCellPanel(this));
        panel(new NickMeCellPanel2(this));
        panel(new NickHelixCellPanel2(this));
    }
}
