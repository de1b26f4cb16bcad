/*
 * Builds the popup's window, sized from the popup's width and height and centred on the host's
 * root element, with the content panel inside.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class HoverWindowBuilder extends WindowBuilder {

    HoverPopup popup = null;

    HoverWindowBuilder(HoverPopup popup, String identifier, String title) {
        super(identifier, title);
        this.popup = popup;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        focusable(false);

        // With a 1920-pixel-wide root and a 620-pixel popup, x = 960 − 310 = 650px; y is centred
        // the same way.
        x(popup.host.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
        y(popup.host.getRootElement().getHeight() / 2 - popup.height / 2 + "px");

        width(popup.width + "px");
        height(popup.height + "px");

        panel(new HoverContentBuilder(this));

    }

}
