package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The 1% gap before the roll label.
 */
final class RollLeadingSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private RollRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    RollLeadingSpacer(final RollRowPanel parent){
        // The parent is stored only; this spacer has no content.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
