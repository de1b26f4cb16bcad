/*
 * Holds the FPV checkbox in the right 20% of its row, next to the 80% label cell.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvCheckboxCellBuilder extends PanelBuilder {
    private FpvRowBuilder parent;

    FpvCheckboxCellBuilder(FpvRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("20%");
        this.childLayoutVertical();
        // The id suffix is the tab's camera index, read seven parents up, so each tab's checkbox
        // has its own id.
        control(new FpvCheckboxBuilder(this, "checkBoxFpvOn" + parent.parent.parent.parent.parent.parent.parent.window.cameraIndex));
    }
}
