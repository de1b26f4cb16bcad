/*
 * Builds the right-aligned, non-focusable length drop-down, which shows up to six items at once.
 * It is 22 pixels tall times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LengthDropDownBuilder extends DropDownBuilder {
    private LengthDropDownCellBuilder parent;

    LengthDropDownBuilder(
            final LengthDropDownCellBuilder parent, String id) {
        super(id);
        this.parent = parent;

        alignRight();
        set("displayItems", "6");
        focusable(false);
        height((22.0f * MainApp.resolutionScale) + "px");
    }
}
