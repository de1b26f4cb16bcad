package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The sensitivity drop down shows 3 visible items, while the direction drop downs show 5.
 */
final class NickSensitivityDropDown extends DropDownBuilder {

    /** A reference to UI element this element is positoned in. */
    private NickSensitivityPanel parent; 

    /**
     * Constructor
     * @param id The id of the drop down
     */
    NickSensitivityDropDown(final NickSensitivityPanel parent, final String id){
        super(id);

        // store a reference to the parent panel
        this.parent = parent; 

        // configure css elements
        alignRight();
        set("displayItems", "3");
        focusable(false);
        // The height follows DisplaySettings.scale; a scale of 1.0 gives "22.0px".
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
