/*
 * Right, half-width cell of the reverse row with vertical layout, holding the checkbox whose id is
 * checkBoxReverse.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseCheckboxPanel extends PanelBuilder{
    private ReverseRowPanel2 parent;
    
    ReverseCheckboxPanel(ReverseRowPanel2 parent){
        this.parent = parent;
        childLayoutVertical();
        width("50%");
        control(new ReverseCheckbox(this,"checkBoxReverse"));
    }
}
