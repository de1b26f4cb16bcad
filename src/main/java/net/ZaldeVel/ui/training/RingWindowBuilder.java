package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Window for the ring configuration. It cannot be dragged or dropped, and closing it hides it.
 */
final class RingWindowBuilder extends WindowBuilder {

    /**
     * Owning instance of the {@link RingConfigPopup} window.
     */
    RingConfigPopup ringMenu;

    /**
     * Creates the ring window. It is centered on the screen and with the proportions specified in
     * the {@link RingConfigPopup} class.
     *
     * @param parent Owning instance of the {@link RingConfigPopup} window.
     * @param id Unique identifier for this window.
     * @param title Window title.
     */
    RingWindowBuilder(final RingConfigPopup parent, final String id, final String title) {
        super(id, title);
        this.ringMenu = parent;
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        // The window is centered on the root element. With a 1280px root and a 400px window, x =
        // 640 - 200 = 440px. Integer division truncates odd sizes.
        this.x((this.ringMenu.host.getRootElement().getWidth() / 2
                - this.ringMenu.width / 2) + "px");
        this.y((this.ringMenu.host.getRootElement().getHeight() / 2
                - this.ringMenu.height / 2) + "px");
        this.width((this.ringMenu.width) + "px");
        this.height((this.ringMenu.height) + "px");
        // The body panel reads the owner back through this builder, so the owner must be set
        // first.
        this.panel(new RingBodyPanelBuilder(this));
    }
}
