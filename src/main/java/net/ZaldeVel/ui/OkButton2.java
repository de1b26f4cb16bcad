/*
 * Builds a right-aligned button with the caller's id and label, 120 by 22 pixels with 5-pixel side
 * margins, all multiplied by the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * this button builder builds a OK button
 */
final class OkButton2 extends ButtonBuilder {

    private ButtonBarPanel owner;

    OkButton2(ButtonBarPanel owner, String id, String text) {
        super(id, text);
        this.owner = owner;
        alignRight();
        width((120 * MainApp.resolutionScale) + "px");
        height((22 * MainApp.resolutionScale) + "px");
        marginLeft((5 * MainApp.resolutionScale) + "px");
        marginRight((5 * MainApp.resolutionScale) + "px");
        // Marked focusable here, while the matching cancel button leaves focus at the builder
        // default.
        focusable(true);
    }
}
