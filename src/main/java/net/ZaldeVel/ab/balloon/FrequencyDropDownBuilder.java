/*
 * Configures a right-aligned, non-focusable drop-down 22 scaled pixels tall, with its id from its
 * cell, whose open list shows four items at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FrequencyDropDownBuilder extends DropDownBuilder {

    private FrequencyCellPanel parent;

    FrequencyDropDownBuilder(FrequencyCellPanel parent, String id) {
        super(id);
        this.parent = parent;

        alignRight();
        set("displayItems", "4");
        focusable(false);
        height(22.0F * MainApp.resolutionScale +"px");
    }
}
