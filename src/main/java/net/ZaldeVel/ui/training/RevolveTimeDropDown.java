/*
 * Sets up a right-aligned, non-focusable dropdown 22 scaled pixels high for the revolve time cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RevolveTimeDropDown extends DropDownBuilder {
    private RevolveTimeCellPanel parent;
    
    RevolveTimeDropDown(RevolveTimeCellPanel parent, String name){
        super(name);
        this.parent = parent;
        alignRight();
        
        set("displayItems", "4");
        focusable(false);
        height(22f*resolutionScale+"px");
    }
}
