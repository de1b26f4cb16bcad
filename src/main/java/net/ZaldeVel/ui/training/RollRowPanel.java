/*
 * Horizontal roll row 22 scaled pixels high: a half-width label cell, then two quarter-width
 * checkbox cells, so the widths total 100%.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RollRowPanel extends PanelBuilder{
     PromenadeColumnBuilder parent;
    
    RollRowPanel(PromenadeColumnBuilder parent){
        // Set before the cells are built, because the cyclic roll label reads up through it.
        this.parent = parent;
        childLayoutHorizontal();
        height(22f*resolutionScale +"px");
        panel(new CyclicRollCellPanel(this));
        panel(new RollMeCellPanel2(this));
        panel(new RollHelixCellPanel2(this));
    }
}
