/*
 * Holds the distance dropdown in the right 60% of its row, beside the 40% label cell.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DistanceDropdownCellBuilder extends PanelBuilder {
    private DistanceRowBuilder parent;

    DistanceDropdownCellBuilder(DistanceRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("60%");
        this.childLayoutVertical();
        // Seven parent hops reach the popup; the id ends in the tab's camera index, so each tab
        // gets its own dropdown id.
        control(new DistanceDropdownBuilder(this, "dropDownDistance" + parent.parent.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
