/*
 * Builds the OK button of the position dialog. It is sized like the Cancel button: 48% wide, 22 px
 * tall and with 5 px margins on each side at scale 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder4 extends ButtonBuilder
{
    private ButtonRowBuilder3 parent;

    /**
     * A click on this button makes PositionButtonListener parse the three coordinate fields and
     * pass them to the store.
     */
    OkButtonBuilder4(final ButtonRowBuilder3 parent, final String id, final String label) {
        super(id, label);
        this.parent = parent;
        this.width("48%");
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.marginLeft(5.0f * MainApp.resolutionScale + "px");
        this.marginRight(5.0f * MainApp.resolutionScale + "px");
    }
}
