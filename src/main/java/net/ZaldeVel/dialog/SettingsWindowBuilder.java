/*
 * Configures a Nifty window for WarningDialog, centred on the host's root element and sized from
 * the dialog's width and height, with SoundRootPanel as its content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class SettingsWindowBuilder extends WindowBuilder {
    WarningDialog owner;

    SettingsWindowBuilder(WarningDialog owner, String id, String title_msg) {
        super(id, title_msg);
        this.owner = owner;

        this.set("revert", "false");
        this.set("drop", "false");
        // Closing hides the window rather than removing it.
        this.set("hideOnClose", "true");

        this.focusable(false);
        // The window is centred: a root width of 1280 and a window width of 300 give x = 640 - 150
        // = 490px.
        this.x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
        this.y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
        this.width(owner.width + "px");
        this.height(owner.height + "px");

        this.panel(new SoundRootPanel(this));
    }
}
