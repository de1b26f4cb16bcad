package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A bar styled as "helixbar" that shows the localized comment text.
 */
final class HelixBarPanel extends PanelBuilder {

    /** A reference to UI element this element is positoned in. */
    QuickContentPanelBuilder parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    HelixBarPanel(final QuickContentPanelBuilder parent){
        // The parent is assigned first, because HelixCommentText reads parent.parent.window for
        // its text.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        style("helixbar");
        
        // add child elements
        text(new HelixCommentText(this));
    }
}
