/*
 * Half-width cell of the control row with horizontal layout and scaled side padding, holding the
 * pitch title text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchTitleCell extends PanelBuilder{
     private ControlRowPanelBuilder parent;
    
    PitchTitleCell(ControlRowPanelBuilder parent){
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        // At a scale of 2, each side's padding is the string 20.0px.
        text(new PitchTitleText(this));
    }
}
