/*
 * Builds the left, half-width cell of the pitch row, holding one label text, with padding on each
 * side scaled by resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CollectivePitchCellPanel extends PanelBuilder{
     PitchRowPanel parent;
    
    CollectivePitchCellPanel(PitchRowPanel parent){
        // Set before the label is built, because the label's constructor climbs up through this
        // field.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new CollectivePitchText(this));
    }
}
