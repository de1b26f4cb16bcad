/*
 * Builds a window sized to a StickHost's width and height and centred on the root element of that
 * host's controller.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class CenteredWindowBuilder extends WindowBuilder
{

    CenteredWindowBuilder(StickHost host, String id, String title)
    {
        super(id, title);
        stick = host;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Centring subtracts half the window size from half the root size: a root 1920 wide and a
        // window 350 wide give 960 − 175 = 785px.
        x(host.controller.getRootElement().getWidth() / 2 - host.width / 2 + "px");
        y(host.controller.getRootElement().getHeight() / 2 - host.height / 2 + "px");
        super.width(host.width + "px");
        super.height(host.height + "px");
    }

    private StickHost stick;
}
