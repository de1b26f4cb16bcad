/*
 * Sets up a Nifty window for the join-session popup that cannot be dragged off or reverted, hides
 * instead of being removed on close, takes no focus, stacks children vertically, and sits centred
 * at the dialog's own width and height.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class DialogWindowBuilder
extends WindowBuilder {
    private JoinSessionPopup dialog;

    DialogWindowBuilder(JoinSessionPopup joinSessionPopup, String string, String string2) {
        super(string, string2);
        this.dialog = joinSessionPopup;
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        this.childLayoutVertical();
        // centre the window on the root element
        this.x(this.dialog.host.getRootElement().getWidth() / 2 - this.dialog.width / 2 + "px");
        // For example, a 720-pixel root and a 300-pixel dialog give y = 360 - 150 = 210px.
        this.y(this.dialog.host.getRootElement().getHeight() / 2 - this.dialog.height / 2 + "px");
        this.width(this.dialog.width + "px");
        this.height(this.dialog.height + "px");
    }
}
