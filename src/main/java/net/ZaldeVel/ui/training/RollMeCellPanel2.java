/*
 * Quarter-width cell of the roll row, padded by 10 scaled pixels on each side, holding a checkbox
 * whose id is checkBoxRollMe.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RollMeCellPanel2 extends PanelBuilder{
    private RollRowPanel parent;
    
    RollMeCellPanel2(RollRowPanel parent){
        this.parent = parent;
        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f*resolutionScale+"px");
        paddingRight(10f*resolutionScale+"px");
        control(new RollMeCheckbox(this,"checkBoxRollMe"));
    }
}
