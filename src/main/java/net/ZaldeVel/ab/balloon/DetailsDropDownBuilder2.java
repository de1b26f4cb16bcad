/*
 * Builds the right-aligned, non-focusable details drop-down. It shows up to three items at once,
 * which matches the three entries (coarse, normal and fine) that LassoPopup adds.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsDropDownBuilder2 extends DropDownBuilder {
    private DetailsDropDownCellBuilder parent;

    DetailsDropDownBuilder2(
            final DetailsDropDownCellBuilder parent, String id) {
        super(id);
        this.parent = parent;

        alignRight();
        set("displayItems", "3");
        focusable(false);
        height((22.0f * MainApp.resolutionScale) + "px");
    }
}
