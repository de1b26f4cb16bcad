/*
 * Builds a focusable ButtonRow button sized 150 by 22 pixels with 5-pixel left and right margins,
 * each measure multiplied by MainApp.resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FocusableButtonBuilder
extends ButtonBuilder {
    private ButtonRow owner;

    FocusableButtonBuilder(ButtonRow buttonRow, String string, String string2) {
        super(string, string2);
        this.owner = buttonRow;
        // At a scale of 1.5 this yields "225.0px", since the float product is concatenated with
        // its decimal part.
        this.width(150.0f * MainApp.resolutionScale + "px");
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.marginLeft(5.0f * MainApp.resolutionScale + "px");
        this.marginRight(5.0f * MainApp.resolutionScale + "px");
        this.focusable(true);
    }
}
