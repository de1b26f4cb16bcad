/*
 * Builds the empty 6 px scaled gap between the rewind row and the acceleration row of the
 * loop-back panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LowerSpacerBuilder2 extends PanelBuilder {
    private LoopBackPanelBuilder parent;
    
    LowerSpacerBuilder2(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
        
        childLayoutCenter();
        height((6*MainApp.resolutionScale) + "px");        
    }
}
