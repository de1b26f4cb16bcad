/*
 * Builds a ButtonRow button with the same scaled 150 by 22 pixel size and 5-pixel side margins as
 * the focusable builders, but never calls focusable, leaving ButtonBuilder's default.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PlainButtonBuilder
extends ButtonBuilder {
    private ButtonRow owner;

    PlainButtonBuilder(ButtonRow buttonRow, String string, String string2) {
        super(string, string2);
        this.owner = buttonRow;
        // At a scale of 2 the width string is "300.0px".
        this.width(150.0f * MainApp.resolutionScale + "px");
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.marginLeft(5.0f * MainApp.resolutionScale + "px");
        this.marginRight(5.0f * MainApp.resolutionScale + "px");
    }
}
