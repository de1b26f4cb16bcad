/*
 * Builds the download popup's vertical, non-focusable window with the given ids, sized to the
 * owner's width and height and centered on the application's root element.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * this builder creates the download window, centered on the root element.
 */
final class DownloadWindowBuilder extends WindowBuilder {

    private DownloadPopup owner;

    DownloadWindowBuilder(DownloadPopup owner, String id, String windowId) {
        super(id, windowId);
        this.owner = owner;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose","true");
        focusable(false);
        childLayoutVertical();
        // For a 1000-pixel root and a 600-pixel window, x = 500 - 300 = 200; y is found the same
        // way.
        x((owner.app.getRootElement().getWidth() / 2) - (owner.width / 2) + "px");
        y((owner.app.getRootElement().getHeight() / 2) - (owner.height / 2) + "px");
        width(owner.width + "px");
        height(owner.height + "px");
    }
}
