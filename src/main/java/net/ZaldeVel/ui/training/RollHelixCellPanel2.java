/*
 * Quarter-width cell of the roll row with scaled side padding, holding one checkbox created with
 * the id checkBoxRollHelix.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RollHelixCellPanel2 extends PanelBuilder{
    private RollRowPanel parent;
    
    RollHelixCellPanel2(RollRowPanel parent){
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        control(new RollHelixCheckbox(this,"checkBoxRollHelix"));
    }
}
