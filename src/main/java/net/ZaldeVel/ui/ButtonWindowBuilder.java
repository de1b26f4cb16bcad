/*
 * Sets up the popup's window at the popup's size, centered in the root element, with
 * WindowContentBuilder as its content. For example, a root 1920 pixels wide and a 900-pixel popup
 * give x = 960 - 450 = 510.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class ButtonWindowBuilder extends WindowBuilder {

    ButtonConfigPopup popup;

    ButtonWindowBuilder(ButtonConfigPopup popup, String id, String title) {
        super(id, title);

        this.popup = popup;
        
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        x(popup.application.getRootElement().getWidth() / 2 - popup.width / 2
				+ "px");
        y(popup.application.getRootElement().getHeight() / 2 - popup.height / 2
				+ "px");
        width(popup.width + "px");
        height(popup.height + "px");

        panel(new WindowContentBuilder(this));
    }
}
