/*
 * Configures the shadow popup's window control with fixed flags, sizes it to the popup and centers
 * it over the application's root element, with the shadow panel as its content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class ShadowWindowBuilder extends WindowBuilder {

    ShadowPopup popup;

    ShadowWindowBuilder(ShadowPopup popup, final String id, final String caption) {
        super(id, caption);
        this.popup = popup;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        focusable(false);
        // center the window on the root element
        x(((popup.application.getRootElement().getWidth() / 2) - (popup.width / 2)) + "px");
        y(((popup.application.getRootElement().getHeight() / 2) - (popup.height / 2)) + "px");

        int PanelWidth = popup.width;
        width(PanelWidth + "px");
        height(popup.height + "px");

        panel(new ShadowPanelBuilder(this));
    }
}
