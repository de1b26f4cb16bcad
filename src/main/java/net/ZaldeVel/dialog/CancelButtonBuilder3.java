/*
 * Builds the Cancel button of the position dialog. At scale 1 it is 48% of the row wide and 22 px
 * tall, with 5 px margins on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder3 extends ButtonBuilder
{
    private ButtonRowBuilder3 parent;

    CancelButtonBuilder3(final ButtonRowBuilder3 parent, final String id, final String label) {
        super(id, label);
        this.parent = parent;
        // The OK button is also 48% wide, so the two buttons together take 96% of the row and the
        // margins use the rest.
        this.width("48%");
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.marginLeft(5.0f * MainApp.resolutionScale + "px");
        this.marginRight(5.0f * MainApp.resolutionScale + "px");
    }
}
