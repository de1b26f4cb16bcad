/*
 * Empty spacer with centered child layout for a promenade column builder, 6 pixels high times
 * resolutionScale, giving 6.0px at scale 1.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SpacerPanel3 extends PanelBuilder{
    private PromenadeColumnBuilder parent;
    
    SpacerPanel3(PromenadeColumnBuilder parent){
        this.parent = parent;
        childLayoutCenter();
        height(6f*resolutionScale+"px");
    }
}
