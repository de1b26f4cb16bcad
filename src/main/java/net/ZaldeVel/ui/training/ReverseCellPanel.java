/*
 * Left, half-width cell of the reverse row, with horizontal layout and scaled padding, holding the
 * reverse label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ReverseCellPanel extends PanelBuilder{
     ReverseRowPanel2 parent;
    
    ReverseCellPanel(ReverseRowPanel2 parent){
        // Set first, since the label reads up through this field.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new ReverseText(this));
    }
}
