/*
 * Configures a button that fills the row's leftover width via "*" and is 22 scaled pixels high.
 * Unlike the OK button, it sets no focus flag.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerCancelButtonBuilder extends ButtonBuilder {
    private PointerButtonRowPanelBuilder parent;

    PointerCancelButtonBuilder(PointerButtonRowPanelBuilder parent, String id, String label) {
        super(id, label);
        this.parent = parent;
        width("*");
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
