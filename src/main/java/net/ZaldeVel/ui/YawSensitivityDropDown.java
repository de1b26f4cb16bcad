package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The sensitivity drop down shows 3 items, fewer than the 5 shown by the direction drop downs.
 */
final class YawSensitivityDropDown extends DropDownBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private YawSensitivityPanel parent; 
    
    /**
     * Constructor
     * @param id The id of the drop down
     */
    YawSensitivityDropDown(final YawSensitivityPanel parent, final String id) {
        super(id);
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        alignRight();
        set("displayItems", "3");
        focusable(false);
        // The height is scaled; a scale of 1.0 gives "22.0px", the same height as the row label.
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
