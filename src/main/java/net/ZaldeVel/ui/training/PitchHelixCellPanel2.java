/*
 * Quarter-width cell of the pitch row with horizontal layout and scaled padding, holding one
 * checkbox created with the id checkBoxPitchHelix.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchHelixCellPanel2 extends PanelBuilder{
    private PitchRowPanel parent;
    
    PitchHelixCellPanel2(PitchRowPanel parent){
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        control(new PitchHelixCheckbox(this,"checkBoxPitchHelix"));
    }
}
