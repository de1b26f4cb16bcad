/*
 * Configures the Nifty window that holds the trim UI and centers it on the root element.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class TrimWindowBuilder extends WindowBuilder {

    TrimWindow window;

    TrimWindowBuilder(final TrimWindow window, final String windowId, final String controllerLabel) {

        super(windowId, controllerLabel);
        this.window = window;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);

        // For example, a 1920-wide root and a 990-wide window give x = 960 - 495 = 465px.
        x((window.parent.getRootElement().getWidth() / 2 - (window.width) / 2) + "px");
        y((window.parent.getRootElement().getHeight() / 2 - (window.height) / 2) + "px");
        width(window.width + "px");
        height(window.height + "px");

        // Added after window is assigned, because its descendants read
        // windowBuilder.window.strings.
        panel(new TrimPanelBuilder(this));

    }
}
