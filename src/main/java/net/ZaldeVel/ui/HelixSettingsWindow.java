/*
 * Builds a window centred on the host's root element, sized from the AskControllerPopup's width
 * and height, with SettingsRootBuilder as content.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class HelixSettingsWindow extends WindowBuilder {
    AskControllerPopup owner;

    HelixSettingsWindow(AskControllerPopup owner, String id,
            String title) {
        super(id, title);
        this.owner = owner;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Centring example: a 1280-pixel root and a 600-pixel popup give x = 640 - 300 = 340; y is
        // found the same way from heights.
        x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
        y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
        width(owner.width + "px");
        height(owner.height + "px");
        panel(new SettingsRootBuilder(this));
    }

}
