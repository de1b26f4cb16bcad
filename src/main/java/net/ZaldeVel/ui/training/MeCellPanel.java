/*
 * Quarter-width cell in the control row with horizontal layout and scaled side padding, holding
 * one label text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class MeCellPanel extends PanelBuilder{
     ControlRowPanelBuilder parent;
    
    MeCellPanel(ControlRowPanelBuilder parent){
        // Set before the text is created; the text reads columnBuilder from this row.
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        text(new MeCellText(this));
    }
}
