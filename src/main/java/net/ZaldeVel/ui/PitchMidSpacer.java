package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The 1% gap between the pitch up and down columns.
 */
final class PitchMidSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private PitchRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    PitchMidSpacer(final PitchRowPanel parent){
        // The parent is stored only.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
