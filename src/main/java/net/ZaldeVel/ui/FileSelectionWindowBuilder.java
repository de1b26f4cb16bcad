/*
 * Builds the file selection window with the given ids, sized to the popup's width and height,
 * centered on the host's root element and holding the file selection panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class FileSelectionWindowBuilder extends WindowBuilder {

    FileSelectionPopup owner;

    FileSelectionWindowBuilder(FileSelectionPopup owner, String id, String windowId) {
        super(id, windowId);
        this.owner = owner;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // For a 1280-pixel root and a 620-pixel window, x = 640 - 310 = 330.
        x((owner.host.getRootElement().getWidth() / 2) - (owner.width / 2) + "px");
        y((owner.host.getRootElement().getHeight() / 2) - (owner.height / 2) + "px");
        width(owner.width + "px");
        height((owner.height) + "px");
        panel(new FileSelectionPanel(this));
    }
}
