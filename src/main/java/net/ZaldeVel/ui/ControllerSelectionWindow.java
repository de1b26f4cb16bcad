package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The window element of the controller selection popup.
 */
final class ControllerSelectionWindow extends WindowBuilder {
    
    // the popup
    ControllerSelectionPopup popup;
    
    /**
     * Creates the window.
     * @param popup         The popup.
     * @param id            The window's id.
     * @param name          The window's title.
     */
    ControllerSelectionWindow(ControllerSelectionPopup popup, String id, String name) {
        super(id, name);
        
        // remember popup
        this.popup = popup;
        
        // configure
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        // Centres the window on the root element using integer division; for example, a root of
        // 1000 and a width of 380 gives x = 310.
        this.x(popup.host.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
        this.y(popup.host.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
        this.width(popup.width + "px");
        this.height(popup.height + "px");
        
        // add children
        this.panel(new ControllerSelectionContent(this));
    }
    
}
