/*
 * Horizontal pitch row 22 scaled pixels high: a half-width label cell, then two quarter-width
 * checkbox cells, together filling 100% of the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchRowPanel extends PanelBuilder{
     PromenadeColumnBuilder parent;
    
    PitchRowPanel(PromenadeColumnBuilder parent){
        // Assigned before the cells are constructed, because the collective pitch label reads up
        // through it.
        this.parent = parent;
        childLayoutHorizontal();
        height(22f*resolutionScale +"px");
        panel(new CollectivePitchCellPanel(this));
        panel(new PitchMeCellPanel2(this));
        panel(new PitchHelixCellPanel2(this));
    }
}
