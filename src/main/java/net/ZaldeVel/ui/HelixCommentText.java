package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The comment text inside the helix bar, styled as "helixtext".
 */
final class HelixCommentText extends TextBuilder {

    /** A reference to UI element this element is positoned in. */
    private HelixBarPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    HelixCommentText(final HelixBarPanel parent){
        // The text is read through parent.parent.window, so HelixBarPanel must set its parent
        // before constructing this element.
        super();
        
        // store a reference to the parent panel
        this.parent = parent; 
        
        // configure css elements
        style("helixtext");
        
        // add text
        text(parent.parent.window.owner.strings.getString("comment"));
    }
}
