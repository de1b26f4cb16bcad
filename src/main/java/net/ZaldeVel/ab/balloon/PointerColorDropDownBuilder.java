/*
 * Configures the right-aligned colour drop-down, which takes no focus. It shows six entries at
 * once, so all six colours that PointerDialog adds fit without scrolling.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerColorDropDownBuilder extends DropDownBuilder {
    private PointerColorDropDownPanelBuilder parent;

    PointerColorDropDownBuilder(PointerColorDropDownPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        set("displayItems", "6");
        focusable(false);
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
