/*
 * Builds a focusable ButtonRow button, 150 by 22 pixels with 5-pixel side margins, where every
 * measure is scaled by MainApp.resolutionScale before becoming a pixel string.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SizedButtonBuilder
extends ButtonBuilder {
    private ButtonRow owner;

    SizedButtonBuilder(ButtonRow buttonRow, String string, String string2) {
        super(string, string2);
        this.owner = buttonRow;
        this.width(150.0f * MainApp.resolutionScale + "px");
        // At a scale of 2 the height becomes "44.0px".
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.marginLeft(5.0f * MainApp.resolutionScale + "px");
        this.marginRight(5.0f * MainApp.resolutionScale + "px");
        this.focusable(true);
    }
}
