package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The 1% gap between the down column and the sensitivity column.
 */
final class PitchSpacerTrailing extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private PitchRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    PitchSpacerTrailing(final PitchRowPanel parent){
        // The parent is stored only.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
