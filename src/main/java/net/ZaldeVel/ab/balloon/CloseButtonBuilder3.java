/*
 * Builds the close button with the given id and label, 22 px scaled tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CloseButtonBuilder3 extends ButtonBuilder {
    private ButtonRowBuilder2 parent;
    CloseButtonBuilder3(ButtonRowBuilder2 parent, String id, String text) {
        super(id, text);
        this.parent = parent;
        
        // A width of * makes it share the row's leftover width with the start button.
        width("*");
        height((22*MainApp.resolutionScale) + "px");        
    }
}
