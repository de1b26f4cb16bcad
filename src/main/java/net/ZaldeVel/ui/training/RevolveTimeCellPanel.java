/*
 * Right, half-width cell of the promenade row with vertical layout, holding one dropdown whose id
 * is dropDownRevolveTime.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RevolveTimeCellPanel extends PanelBuilder{
    private PromenadeRowPanel parent;
    
    RevolveTimeCellPanel(PromenadeRowPanel parent){
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        control(new RevolveTimeDropDown(this,"dropDownRevolveTime"));
    }
}
