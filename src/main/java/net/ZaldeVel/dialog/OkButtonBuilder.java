/*
 * Configures a right-aligned, focusable button 116 by 22 scaled units with a 10-unit right margin;
 * ButtonRowBuilder2 supplies its id and localized caption.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder extends ButtonBuilder {

    private ButtonRowBuilder2 buttonRow;

    OkButtonBuilder(ButtonRowBuilder2 buttonRow, String id, String text) {
        super(id, text);
        this.buttonRow = buttonRow;
        alignRight();
        width(116.0f * MainApp.resolutionScale + "px");
        height(22.0f * MainApp.resolutionScale + "px");
        marginRight(10.0f * MainApp.resolutionScale + "px");
        focusable(true);
    }
}
