package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Window that cannot be dropped or reverted, and is hidden on close.
 */
final class FailureWindowBuilder extends WindowBuilder {

    FailurePopup parent;

    FailureWindowBuilder(final FailurePopup parent,
            final String id, final String title) {
        super(id, title);
        this.parent = parent;

        // Disallow reverting the window to the original position:
        this.set("revert", "false");

        // Disable dropping:
        this.set("drop", "false");

        // Hide the window when closing:
        this.set("hideOnClose", "true");

        // Disable focus:
        this.focusable(false);

        // Center the window on the screen:
        this.x(this.parent.owner.getRootElement().getWidth()
                / 2 - this.parent.width / 2 + "px");
        this.y(this.parent.owner.getRootElement().getHeight()
                / 2 - this.parent.height / 2 + "px");

        // Width:
        this.width(this.parent.width + "px");

        // Height:
        this.height(this.parent.height + "px");

        // Add the content panel:
        this.panel(new FailureWindowContentPanel(this));
    }
}
