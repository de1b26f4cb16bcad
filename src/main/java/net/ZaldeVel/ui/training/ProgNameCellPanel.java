/*
 * Quarter-width cell of the control row with scaled side padding and horizontal layout, holding
 * one label text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class ProgNameCellPanel extends PanelBuilder{
     ControlRowPanelBuilder parent;
    
    ProgNameCellPanel(ControlRowPanelBuilder parent){
        // Set before the text is built, since the text reads columnBuilder through this field.
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new ProgNameText(this));
    }
}
