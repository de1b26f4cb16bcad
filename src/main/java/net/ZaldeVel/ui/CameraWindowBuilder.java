/*
 * Builds the camera popup's window, centred on the screen's root element and sized from the
 * popup's width and height. Closing hides the window instead of removing it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class CameraWindowBuilder extends WindowBuilder {
    CameraConfigPopup window;

    CameraWindowBuilder(CameraConfigPopup currentWindow, String id, String title) {
        super(id, title);
        this.window = currentWindow;
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        focusable(false);
        // Centring example: a 1280 px root and a 400 px window give 640 - 200 = 440 px from the
        // left edge.
        this.x(currentWindow.host.getRootElement().getWidth() / 2 - currentWindow.width / 2 + "px");
        this.y(currentWindow.host.getRootElement().getHeight() / 2 - currentWindow.height / 2 + "px");
        this.width(currentWindow.width + "px");
        this.height(currentWindow.height + "px");
        panel(new CameraPanelBuilder(this));
    }
}
