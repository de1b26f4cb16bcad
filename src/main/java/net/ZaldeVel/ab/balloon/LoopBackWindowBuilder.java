/*
 * Builds the popup's window with the given id and title, sized from the popup, centered on the
 * host's root element, and holding the loop-back panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class LoopBackWindowBuilder extends WindowBuilder {
    LoopBackPopup popup;
    
    LoopBackWindowBuilder(LoopBackPopup popup, String windowId, String title)
    {
        super(windowId, title);
        this.popup = popup;
        
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);

        // Centering uses integer halves; for example, a root width of 1280 and a popup width of
        // 480 give x = 640 - 240 = 400 px.
        x("" + ((popup.host.getRootElement().getWidth()  / 2) - (popup.width / 2)) + "px");
        y("" + ((popup.host.getRootElement().getHeight() / 2) - (popup.height / 2)) + "px");
        width(""  + popup.width + "px");
        height("" + popup.height + "px");
  
        panel(new LoopBackPanelBuilder(this));
    }
}
