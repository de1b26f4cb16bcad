package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A fixed 1% gap in a settings row, so neighbouring controls do not touch.
 */
final class NickDownSpacer extends PanelBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private SettingsRowBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    NickDownSpacer(final SettingsRowBuilder parent){
        // The parent is stored only as a reference; this spacer adds no child elements.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        width("1%");
    }
}
