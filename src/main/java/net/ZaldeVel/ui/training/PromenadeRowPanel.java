/*
 * Helix bar row 22 scaled pixels high with horizontal layout: a half-width promenade speed label
 * on the left and a half-width revolve time dropdown cell on the right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PromenadeRowPanel extends PanelBuilder{
     HelixBarBodyPanel parent;
    
    PromenadeRowPanel(HelixBarBodyPanel parent){
        this.parent = parent;
        childLayoutHorizontal();
        height(22f*resolutionScale +"px");
        panel(new PromenadeSpeedCellPanel(this));
        panel(new RevolveTimeCellPanel(this));
    }
}
