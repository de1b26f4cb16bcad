package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel containing a text panel and a bar
 */
final class HelixBarPanel extends PanelBuilder {

    DetailsPanel parent;
    
    /**
     * constructor
     */
    HelixBarPanel(DetailsPanel parent) {
        super();
        this.parent = parent;
        // The "helixbar" style must be defined in a loaded style file, or the bar shows unstyled.
        style("helixbar");
        text(new HelixTextLabel(this));
    }
    
}
