/*
 * Builds the stop button of the running-training row. It fills the free width beside continue and
 * is 22 pixels tall times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopButtonBuilder2 extends ButtonBuilder {
    private ButtonRowBuilder parent;

    StopButtonBuilder2(
            final ButtonRowBuilder parent,
            String id,
            String name) {
        super(id, name);
        this.parent = parent;

        width("*");
        height((22.0f * MainApp.resolutionScale) + "px");
    }
}
