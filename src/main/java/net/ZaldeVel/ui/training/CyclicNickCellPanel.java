/*
 * Builds the left, half-width cell of the nick row, with scaled side padding and a single label
 * text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CyclicNickCellPanel extends PanelBuilder{
     NickRowPanel parent;
    
    CyclicNickCellPanel(NickRowPanel parent){
        // Assigned before the text child is created, since that child reads this field in its own
        // constructor.
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new CyclicNickText(this));
    }
}
