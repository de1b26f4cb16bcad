/*
 * Builds the continue button of the running-training row, sharing the row's free width with the
 * stop button. It is focusable so that LassoPopup can focus it once the popup opens.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueButtonBuilder3 extends ButtonBuilder {
    private ButtonRowBuilder parent;

    ContinueButtonBuilder3(
            final ButtonRowBuilder parent,
            String id,
            String name) {
        super(id, name);
        this.parent = parent;

        width("*");
        height((22.0f * MainApp.resolutionScale) + "px");
        focusable(true);
    }
}
