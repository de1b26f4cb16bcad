package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Column of 24% width that holds the roll sensitivity drop down, stacked vertically.
 */
final class RollSensitivityPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private RollRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    RollSensitivityPanel(final RollRowPanel parent){
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("24%");
        // The vertical child layout lets the drop down fill the column's width.
        childLayoutVertical();
        
        // add child elements
        control(new RollSensitivityDropDown(this, "dropDownRollSensitivity")); 
    }
}
