package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The window element of the device selection popup.
 */
final class DeviceSelectionWindow extends WindowBuilder {
    
    // the popup
    DeviceSelectionPopup popup;
    
    /**
     * Creates the window.
     * @param popup         The popup.
     * @param id            The window's id.
     * @param name          The window's title.
     */
    DeviceSelectionWindow(DeviceSelectionPopup popup, String id, String name) {
        super(id, name);
        
        // remember popup
        this.popup = popup;
        
        // configure
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        // Centres the window on the root element using integer division; for example, a root of
        // 800 and a width of 320 gives x = 240.
        this.x(popup.host.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
        this.y(popup.host.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
        this.width(popup.width + "px");
        this.height(popup.height + "px");
        
        // add children
        this.panel(new DeviceSelectionContent(this));
    }
    
}
