/*
 * Configures the OK button to share the row's leftover width via "*" and to stand 22 scaled pixels
 * high. It accepts focus, which PointerDialog gives it on opening.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerOkButtonBuilder extends ButtonBuilder {
    private PointerButtonRowPanelBuilder parent;

    PointerOkButtonBuilder(PointerButtonRowPanelBuilder parent, String id, String label) {
        super(id, label);
        this.parent = parent;
        width("*");
        height(22.0F * MainApp.resolutionScale + "px");
        focusable(true);
    }
}
