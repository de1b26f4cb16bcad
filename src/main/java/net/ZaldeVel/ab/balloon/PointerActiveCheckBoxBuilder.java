/*
 * Configures the pointer dialog's check box as right-aligned and square at 20 scaled pixels per
 * side. It is not focusable, so it never takes keyboard focus.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerActiveCheckBoxBuilder extends CheckboxBuilder {
    private PointerActiveCheckBoxPanelBuilder parent;

    PointerActiveCheckBoxBuilder(PointerActiveCheckBoxPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        width(20.0F * MainApp.resolutionScale + "px");
        height(20.0F * MainApp.resolutionScale + "px");
        focusable(false);
    }
}
