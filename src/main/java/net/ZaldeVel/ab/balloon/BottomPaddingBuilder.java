/*
 * Builds the empty 16 px scaled gap that separates the acceleration row from the button row in the
 * loop-back panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomPaddingBuilder extends PanelBuilder {
    private LoopBackPanelBuilder parent;
    
    BottomPaddingBuilder(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
        
        childLayoutCenter();
        height((16*MainApp.resolutionScale) + "px");        
    }
}
