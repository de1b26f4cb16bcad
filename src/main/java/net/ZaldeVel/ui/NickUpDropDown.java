package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Builder for the upward-nick drop down, sized to the display scale so it lines up with the other
 * controls in its row.
 */
final class NickUpDropDown extends DropDownBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private NickUpPanelBuilder parent; 
    
    /**
     * Constructor
     * @param id The id of the drop down
     */
    NickUpDropDown(final NickUpPanelBuilder parent, final String id){
        super(id);
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        alignRight();
        set("displayItems", "5");
        focusable(false);
        // The height scales with DisplaySettings.scale; for example, a scale of 1.5 gives
        // "33.0px".
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
