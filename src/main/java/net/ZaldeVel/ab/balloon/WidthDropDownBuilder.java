/*
 * Builds the right-aligned, non-focusable width drop-down, which shows up to four items at once.
 * It is 22 pixels tall times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WidthDropDownBuilder extends DropDownBuilder {
    private WidthDropDownCellBuilder parent;

    WidthDropDownBuilder(
            final WidthDropDownCellBuilder parent, String id) {
        super(id);
        this.parent = parent;

        alignRight();
        set("displayItems", "4");
        focusable(false);
        height((22.0f * MainApp.resolutionScale) + "px");
    }
}
