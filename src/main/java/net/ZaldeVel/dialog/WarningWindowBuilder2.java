/*
 * Builds the message window centered on the host's root element, sized from the MessagePopup's
 * width and height, with a PanelCenterBuilder panel inside. Its settings turn off revert and drop
 * and turn on hideOnClose.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class WarningWindowBuilder2 extends WindowBuilder {
    MessagePopup dialog;
    
    WarningWindowBuilder2(final MessagePopup warningPopup, final String id, final String title) {
        super(id, title);
        
        this.dialog = warningPopup;
        
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // With a root 720 high and a dialog 215 high, integer division gives 360 − 107 = 253px.
        x((dialog.host.getRootElement().getWidth() / 2) - (dialog.width / 2) + "px");
        y((dialog.host.getRootElement().getHeight() / 2) - (dialog.height / 2) + "px");
        width(dialog.width + "px");
        height(dialog.height + "px");
        
        focusable(false);
        panel(new PanelCenterBuilder(this));
    }
}
