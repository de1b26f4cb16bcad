/*
 * Configures a right-aligned, non-focusable drop-down 22 scaled pixels tall, with its id from its
 * cell, whose open list shows two items at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class KindDropDownBuilder extends DropDownBuilder {

    private KindCellPanel parent;

    KindDropDownBuilder(KindCellPanel parent, String id) {
        super(id);
        this.parent = parent;

        alignRight();
        set("displayItems", "2");
        focusable(false);
        height(22.0F * MainApp.resolutionScale +"px");
    }
}
