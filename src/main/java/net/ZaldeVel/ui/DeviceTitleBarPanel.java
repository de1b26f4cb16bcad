package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Title bar panel.
 */
final class DeviceTitleBarPanel extends PanelBuilder {
    
    DeviceSelectionContent parent;
    
    /**
     * Creates the panel.
     * @param parent        The content layout.
     */
    DeviceTitleBarPanel(DeviceSelectionContent parent) {
        super();
        this.parent = parent;
        this.style("helixbar");
        // The title text is reached through parent.window.popup, so the content's window field
        // must be set first.
        this.text(new DeviceTitleLabel(this));
    }
    
}
