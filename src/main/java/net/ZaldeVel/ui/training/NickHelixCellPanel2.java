/*
 * Quarter-width cell of the nick row that holds one checkbox created with the id
 * checkBoxNickHelix, padded on both sides by scaled amounts.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class NickHelixCellPanel2 extends PanelBuilder{
    private NickRowPanel parent;
    
    NickHelixCellPanel2(NickRowPanel parent){
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        control(new NickHelixCheckbox(this,"checkBoxNickHelix"));
    }
}
