/*
 * Places the FPV mode dropdown in the right 60% of its row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvModeDropdownCellBuilder extends PanelBuilder {
    private FpvModeRowBuilder parent;

    FpvModeDropdownCellBuilder(FpvModeRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("60%");
        this.childLayoutVertical();
        // Seven parent hops reach the popup; adding its camera index to the id keeps the id
        // distinct across the three tabs.
        control(new FpvModeDropdownBuilder(this, "dropDownFpvMode" + parent.parent.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
