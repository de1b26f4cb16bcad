/*
 * Builds the about popup's window, centred on its app's root element and sized from the popup's
 * own width and height. It holds one camera settings layout, and closing hides it instead of
 * removing it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class ViewWindowBuilder extends WindowBuilder {
    AboutPopup window;

    ViewWindowBuilder(AboutPopup currentWindow, String id, String title) {
        super(id, title);
        this.window = currentWindow;
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        focusable(false);
        // Example: a 1024 px root and a 300 px window give 512 - 150 = 362 px from the left edge.
        this.x(currentWindow.app.getRootElement().getWidth() / 2 - currentWindow.width / 2 + "px");
        this.y(currentWindow.app.getRootElement().getHeight() / 2 - currentWindow.height / 2 + "px");
        this.width(currentWindow.width + "px");
        this.height(currentWindow.height + "px");
        panel(new CameraSettingsLayout(this));
    }
}
