package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Window builder for the torque popup, centered on the screen.
 */
final class TorqueWindowBuilder extends WindowBuilder {
    /**
     * Back-link into main class.
     */
    TorquePopup popup;

    /**
     * Constructor.
     * @param torquePopup   the torque popup
     * @param buildId       a (unique) window ID
     * @param buildTitle    the popup title
     */
    TorqueWindowBuilder(final TorquePopup torquePopup,
                        final String buildId, final String buildTitle) {
        super(buildId, buildTitle);
        this.popup = torquePopup;

        // The window is not draggable and is hidden rather than removed when it is closed.
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);

        // The window is centred on the root element. For example, with a root width of 1280 and a
        // popup width of 620, x is 640 minus 310, which gives 330px. The division is integer
        // division.
        this.x(this.popup.host.getRootElement().getWidth() / 2
               - this.popup.width / 2 + "px");
        this.y(this.popup.host.getRootElement().getHeight() / 2
               - this.popup.height / 2 + "px");
        this.width(this.popup.width + "px");
        this.height(this.popup.height + "px");

        // The content builder reaches the popup through this builder's popup field.
        this.panel(new TorqueContentBuilder(this));
    }
}
