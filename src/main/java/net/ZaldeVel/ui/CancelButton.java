/*
 * Builds a right-aligned button with the caller's id and label text, 120 by 22 pixels with 5-pixel
 * left and right margins.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * this button builder builds a cancel button for the device selection layout
 */
final class CancelButton extends ButtonBuilder {

    private ButtonBarPanel owner;

    CancelButton(ButtonBarPanel owner, String id, String text) {
        super(id, text);
        this.owner = owner;
        alignRight();
        // Every size is multiplied by the resolution scale, so a scale of 2 gives a 240-pixel
        // width.
        width((120 * MainApp.resolutionScale) + "px");
        height((22 * MainApp.resolutionScale) + "px");
        marginLeft((5 * MainApp.resolutionScale) + "px");
        marginRight((5 * MainApp.resolutionScale) + "px");
    }
}
