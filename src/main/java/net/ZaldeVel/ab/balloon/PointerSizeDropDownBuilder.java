/*
 * Configures the right-aligned size drop-down, which takes no focus. It shows four entries at
 * once, which are exactly the S, M, L and XL items that PointerDialog adds.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerSizeDropDownBuilder extends DropDownBuilder {
    private PointerSizeDropDownPanelBuilder parent;

    PointerSizeDropDownBuilder(PointerSizeDropDownPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        set("displayItems", "4");
        focusable(false);
        height(22.0F * MainApp.resolutionScale + "px");
    }
}
