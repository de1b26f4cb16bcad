package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Builder for the pitch-up drop down, showing 5 items at a scaled height.
 */
final class PitchUpDropDown extends DropDownBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private PitchUpPanel parent; 
    
    /**
     * Constructor
     * @param id The id of the drop down
     */
    PitchUpDropDown(final PitchUpPanel parent, final String id){
        super(id);
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        alignRight();
        set("displayItems", "5");
        focusable(false);
        // With a scale of 1.5, the height string is "33.0px".
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
