/*
 * One scaled-height horizontal row of the helix bar, holding an InvertedRow panel followed by an
 * InvertedOptions panel, from left to right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class HelixRowPanel extends PanelBuilder{
     HelixBarBodyPanel parent;
    
    HelixRowPanel(HelixBarBodyPanel parent){
        this.parent = parent;
        childLayoutHorizontal();
        height(22f*resolutionScale +"px");
        panel(new InvertedRow(this));
        panel(new InvertedOptions(this));
    }
}
