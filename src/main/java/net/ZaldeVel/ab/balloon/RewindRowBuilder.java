/*
 * Builds the rewind row, a horizontal strip 22 px scaled tall with the label panel on the left and
 * the drop-down panel on the right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RewindRowBuilder extends PanelBuilder {
    LoopBackPanelBuilder parent;
    
    RewindRowBuilder(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
        
        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        panel(new RewindLabelPanelBuilder(this));
        panel(new RewindDropDownPanelBuilder(this));
    }
}
