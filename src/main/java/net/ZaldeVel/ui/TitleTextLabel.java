package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Title bar text label.
 */
final class TitleTextLabel extends TextBuilder {
    
    private TitleBarPanel parent;
    
    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     */
    TitleTextLabel(TitleBarPanel parent) {
        super();
        this.parent = parent;
        this.alignLeft();
        this.style("helixtext");
        // The title text comes from the popup's localizer at build time.
        this.text(parent.parent.window.popup.config.getString("selectCurrentController"));
    }
    
}
