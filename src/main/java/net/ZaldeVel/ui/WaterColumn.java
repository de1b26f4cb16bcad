/*
 * Right 40% of the water row, stacking a single WaterDropDown under the id "dropDownWater".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WaterColumn extends PanelBuilder {
    private WaterRow owner;

    WaterColumn(WaterRow owner) {
        super();
        this.owner = owner;
        width("40%");
        childLayoutVertical();
        control(new WaterDropDown(this, "dropDownWater"));
    }

}
