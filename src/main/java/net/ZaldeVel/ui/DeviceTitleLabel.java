package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Title bar text label.
 */
final class DeviceTitleLabel extends TextBuilder {
    
    private DeviceTitleBarPanel parent;
    
    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     */
    DeviceTitleLabel(DeviceTitleBarPanel parent) {
        super();
        this.parent = parent;
        this.alignLeft();
        this.style("helixtext");
        // The title text comes from the popup's localizer at build time.
        this.text(parent.parent.window.popup.config.getString("deviceSelectionTitle"));
    }
    
}
