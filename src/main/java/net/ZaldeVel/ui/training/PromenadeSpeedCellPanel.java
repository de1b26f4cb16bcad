/*
 * Left, half-width cell of the promenade row, holding one label text with side padding of 10
 * scaled pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PromenadeSpeedCellPanel extends PanelBuilder{
     PromenadeRowPanel parent;
    
    PromenadeSpeedCellPanel(PromenadeRowPanel parent){
        // Must be set before the text child is created, because that child climbs through it.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new PromenadeSpeedText(this));
    }
}
