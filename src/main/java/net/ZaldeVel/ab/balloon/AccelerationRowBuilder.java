/*
 * Builds the acceleration row, a horizontal strip 22 px scaled tall that places the label panel
 * and the checkbox panel side by side at 50% each.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AccelerationRowBuilder extends PanelBuilder {
    LoopBackPanelBuilder parent;
    
    AccelerationRowBuilder(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
        
        childLayoutHorizontal();
        height((22*MainApp.resolutionScale) + "px");
        // The label panel is added first, so it sits on the left.
        panel(new AccelerationLabelPanelBuilder(this));
        panel(new AccelerationCheckboxPanelBuilder(this));
    }
}
