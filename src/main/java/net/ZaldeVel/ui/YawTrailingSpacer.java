package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The final 1% gap at the end of the yaw row.
 */
final class YawTrailingSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private YawRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    YawTrailingSpacer(final YawRowPanel parent){
        // The parent is stored only.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
