/*
 * Empty spacer built for a promenade column builder, 6 scaled pixels high with centered child
 * layout; at scale 2 the height string is 12.0px.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class SpacerPanel22 extends PanelBuilder{
    private PromenadeColumnBuilder parent;
    
    SpacerPanel22(PromenadeColumnBuilder parent){
        this.parent = parent;
        childLayoutCenter();
        height(6f*resolutionScale+"px");
    }
}
