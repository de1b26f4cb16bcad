/*
 * Builds the update window centered on the host's root element, sized from the popup's width and
 * height, with the update content panel inside. Its settings turn off revert and drop and turn on
 * hideOnClose.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class UpdateWindowBuilder extends WindowBuilder {
    UpdatePopup popup;
    
    UpdateWindowBuilder(final UpdatePopup warningPopup, final String id, final String title) {
        super(id, title);
        
        this.popup = warningPopup;
        
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Centering subtracts half the popup size from half the root size. With a root 1280 wide
        // and a popup 500 wide, x = 640 − 250 = 390px.
        x((popup.host.getRootElement().getWidth() / 2) - (popup.width / 2) + "px");
        y((popup.host.getRootElement().getHeight() / 2) - (popup.height / 2) + "px");
        width(popup.width + "px");
        height(popup.height + "px");
        
        panel(new UpdateContentPanelBuilder(this));
    }
}
