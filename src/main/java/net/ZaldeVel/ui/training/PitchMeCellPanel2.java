/*
 * Quarter-width cell of the pitch row, padded left and right by 10 scaled pixels, holding one
 * checkbox whose id is checkBoxPitchMe.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class PitchMeCellPanel2 extends PanelBuilder{
    private PitchRowPanel parent;
    
    PitchMeCellPanel2(PitchRowPanel parent){
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        control(new PitchMeCheckbox(this,"checkBoxPitchMe"));
    }
}
