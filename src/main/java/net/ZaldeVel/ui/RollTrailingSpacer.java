package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The final 1% gap at the end of the roll row.
 */
final class RollTrailingSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private RollRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    RollTrailingSpacer(final RollRowPanel parent){
        // The parent is stored only.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
