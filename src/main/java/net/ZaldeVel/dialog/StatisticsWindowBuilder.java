/*
 * Configures the statistics window, centres it on the host's root element at the popup's own width
 * and height, then attaches the content panel that builds the rest of the dialog.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class StatisticsWindowBuilder extends WindowBuilder {

    StatisticsPopup window;

    StatisticsWindowBuilder(StatisticsPopup window, String id, String style) {
        super(id, style);
        this.window = window;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");         // keep the popup element when closed
        focusable(false);

        // The centre is half the root width minus half the window width, so a root 1280 wide and a
        // window 600 wide give an x of 340.
        x((window.gameHost.getRootElement().getWidth() / 2 - window.width / 2) + "px");
        y((window.gameHost.getRootElement().getHeight() / 2 - window.height / 2) + "px");
        width(window.width + "px");
        height(window.height + "px");

        panel(new StatisticsContentBuilder(this));
    }
}
