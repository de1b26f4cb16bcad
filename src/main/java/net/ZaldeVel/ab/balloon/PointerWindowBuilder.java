package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The window cannot be dragged or dropped. Closing it hides it rather than removing it.
 */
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
        x(dialog.application.getSettings().getWidth() / 2 - dialog.windowWidth / 2 + "px");
        y(dialog.application.getSettings().getHeight() / 2 - dialog.windowHeight / 2 + "px");
        width(dialog.windowWidth + "px");
        height(dialog.windowHeight + "px");
        panel(new PointerContentPanelBuilder(this));
    }
}
