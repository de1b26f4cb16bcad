/*
 * Helix bar row 22 scaled pixels high: a half-width reverse label cell beside a half-width
 * checkbox cell, filling the full width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ReverseRowPanel2 extends PanelBuilder{
     HelixBarBodyPanel parent;
    
    ReverseRowPanel2(HelixBarBodyPanel parent){
        this.parent = parent;
        childLayoutHorizontal();
        height(22f*resolutionScale +"px");
        panel(new ReverseCellPanel(this));
        panel(new ReverseCheckboxPanel(this));
    }
}
