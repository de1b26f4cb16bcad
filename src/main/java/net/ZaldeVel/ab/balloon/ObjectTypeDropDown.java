/*
 * Configures the object-type drop-down to be right-aligned, list two items at a time, take no
 * focus, and be 22 pixels times the resolution scale tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectTypeDropDown extends DropDownBuilder {

    private ObjectTypeColumn owner;

    ObjectTypeDropDown(ObjectTypeColumn owner, String id) {
        super(id);
        this.owner = owner;

        alignRight();
        set("displayItems", "2");
        focusable(false);
        height(22f * MainApp.resolutionScale + "px");

    }

}
