package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Builder for the downward-nick drop down, using the same scale-based height as the other drop
 * downs in its row.
 */
final class NickDownDropDown extends DropDownBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private NickDownPanel parent; 
    
    /**
     * Constructor
     * @param id The id of the drop down
     */
    NickDownDropDown(final NickDownPanel parent, final String id){
        super(id);
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        alignRight();
        set("displayItems", "5");
        focusable(false);
        // With a scale of 2.0, the height string is "44.0px".
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
