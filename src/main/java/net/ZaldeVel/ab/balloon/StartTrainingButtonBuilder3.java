/*
 * Builds the start button with the given id and label, 22 px scaled tall and sharing the row's
 * leftover width through *.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButtonBuilder3 extends ButtonBuilder {
    private ButtonRowBuilder2 parent;
    StartTrainingButtonBuilder3(ButtonRowBuilder2 parent, String id, String text) {
        super(id, text);
        this.parent = parent;
        
        width("*");
        height((22*MainApp.resolutionScale) + "px");        
        // Marked focusable, unlike the close button, so it can take keyboard focus.
        focusable(true);
    }
}
