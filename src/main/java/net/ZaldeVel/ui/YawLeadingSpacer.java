package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The 1% gap before the yaw label.
 */
final class YawLeadingSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private YawRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    YawLeadingSpacer(final YawRowPanel parent){
        // The parent is stored only; this spacer has no content.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
