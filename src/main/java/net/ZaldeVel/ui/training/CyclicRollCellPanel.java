/*
 * Builds the left, half-width cell of the roll row: horizontal layout, scaled padding on both
 * sides, and one label text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CyclicRollCellPanel extends PanelBuilder{
     RollRowPanel parent;
    
    CyclicRollCellPanel(RollRowPanel parent){
        // Set first, because the label's constructor reaches up through this field.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new CyclicRollText(this));
    }
}
