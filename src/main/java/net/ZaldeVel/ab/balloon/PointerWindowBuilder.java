/*
 * Builds the fixed-size window that holds the pointer content and centres it on the application's
 * root element, using the dialog's width and height.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PointerWindowBuilder extends WindowBuilder {
    PointerDialog dialog;

    PointerWindowBuilder(PointerDialog dialog, String id, String title) {
        super(id, title);
        this.dialog = dialog;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // centered on the screen
        x(dialog.application.getRootElement().getWidth() / 2 - dialog.width / 2 + "px");
        y(dialog.application.getRootElement().getHeight() / 2 - dialog.height / 2 + "px");
        width(dialog.width + "px");
        height(dialog.height + "px");
        panel(new PointerContentPanelBuilder(this));
    }
}
