/*
 * Empty spacer for a promenade column builder, with centered child layout, 6 pixels high scaled by
 * resolutionScale; at scale 1.5 the height is 9.0px.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SpacerPanel2 extends PanelBuilder{
    private PromenadeColumnBuilder parent;
    
    SpacerPanel2(PromenadeColumnBuilder parent){
        this.parent = parent;
        childLayoutCenter();
        height(6f*resolutionScale+"px");
    }
}
