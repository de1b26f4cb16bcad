/*
 * Builds the popup's window, sized to the popup and centered on the game's root element, with the
 * root panel as its only content. It reads the popup's game field, so SpinPopup assigns that field
 * before building.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class SpinWindowBuilder extends WindowBuilder {
    SpinPopup popup;

    SpinWindowBuilder(SpinPopup popup, String id, String title) {
        super(id, title);

        this.popup = popup;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        this.focusable(false);

        // With a root width of 1280 and a popup width of 320, x is 640 - 160 = 480px.
        this.x((this.popup.game.getRootElement().getWidth() / 2 - this.popup.width / 2) + "px");
        this.y((this.popup.game.getRootElement().getHeight() / 2 - this.popup.height / 2) + "px");

        this.width(this.popup.width + "px");
        this.height(this.popup.height + "px");

        this.panel(new SpinRootPanelBuilder(this));
    }
}
