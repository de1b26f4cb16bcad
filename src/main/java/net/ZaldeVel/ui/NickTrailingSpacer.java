package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The last 1% gap of the row, placed after the final column.
 */
final class NickTrailingSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private SettingsRowBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    NickTrailingSpacer(final SettingsRowBuilder parent){
        // This spacer has no children, so the parent is only stored.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
