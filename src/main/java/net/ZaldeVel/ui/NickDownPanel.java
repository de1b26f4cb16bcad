package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Column holding the downward-nick drop down. It takes 24% of the row width, and its child is
 * stacked vertically.
 */
final class NickDownPanel extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private SettingsRowBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    NickDownPanel(final SettingsRowBuilder parent){
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("24%");
        // A vertical layout lets the drop down take the column's full width.
        childLayoutVertical();
        
        // add child elements
        control(new NickDownDropDown(this, "dropDownNickDown")); 
    }
}
