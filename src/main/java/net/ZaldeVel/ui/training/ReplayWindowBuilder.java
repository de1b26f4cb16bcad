/*
 * Window of the replay popup, sized to the popup's width and height and centred on the host's root
 * element. For example, a 1280-pixel root and a 320-pixel window give x = 640 - 160 = 480px. The
 * window is non-focusable, does not revert or drop, and hides rather than being removed when
 * closed.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The builder for the replay configuration window, centered on the root element
 * 
 */
final class ReplayWindowBuilder extends WindowBuilder {
    ReplayPopup owner;

    ReplayWindowBuilder(final ReplayPopup owner, final String id, final String caption) {
        super(id, caption);
        this.owner = owner;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");

        focusable(false);
        x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
        y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
        width(owner.width + "px");
        height(owner.height + "px");
        panel(new ReplayWindowPanelBuilder(this));
    }
}
