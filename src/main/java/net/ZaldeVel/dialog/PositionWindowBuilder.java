/*
 * Builds the Nifty window that frames the position dialog. It sets the revert, drop and
 * hideOnClose attributes, gives the window the popup's size, centers it in the root element, and
 * fills it with the content column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PositionWindowBuilder extends WindowBuilder
{
    PositionPopup parent;

    PositionWindowBuilder(final PositionPopup popup, final String id, final String title) {
        super(id, title);
        this.parent = popup;
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        // For a 1280 px wide root and a 300 px popup, x is 640 - 150 = 490 px. The y position is
        // computed the same way from the two heights.
        this.x(popup.gameContext.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
        this.y(popup.gameContext.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
        this.width(popup.width + "px");
        this.height(popup.height + "px");
        this.panel(new PositionContentBuilder(this));
    }
}
