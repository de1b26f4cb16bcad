/*
 * Quarter-width cell of the nick row with scaled side padding, holding one checkbox whose id is
 * checkBoxNickMe.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class NickMeCellPanel2 extends PanelBuilder{
    private NickRowPanel parent;
    
    NickMeCellPanel2(NickRowPanel parent){
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        control(new NickMeCheckbox(this,"checkBoxNickMe"));
    }
}
