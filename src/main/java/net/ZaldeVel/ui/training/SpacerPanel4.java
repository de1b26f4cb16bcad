/*
 * Empty spacer 6 scaled pixels high, placed in the helix bar body between the promenade header and
 * the promenade row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SpacerPanel4 extends PanelBuilder{
    private HelixBarBodyPanel parent;
    
    SpacerPanel4(HelixBarBodyPanel parent){
        this.parent = parent;
        childLayoutCenter();
        height(6f*resolutionScale+"px");
    }
}
