package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Column of 24% width that holds the pitch sensitivity drop down, stacked vertically.
 */
final class PitchSensitivityPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private PitchRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    PitchSensitivityPanel(final PitchRowPanel parent){
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("24%");
        // The vertical child layout lets the drop down fill the column's width.
        childLayoutVertical();
        
        // add child elements
        control(new PitchSensitivityDropDown(this, "dropDownPitchSensitivity")); 
    }
}
