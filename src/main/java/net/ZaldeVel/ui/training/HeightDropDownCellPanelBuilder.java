/*
 * Fills the right half of the height row with the height drop-down control.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightDropDownCellPanelBuilder extends PanelBuilder {
    private HeightRowPanelBuilder rowBuilder;

    HeightDropDownCellPanelBuilder(HeightRowPanelBuilder rowBuilder) {
        super();

        this.rowBuilder = rowBuilder;
        this.width("50%");
        this.childLayoutVertical();

        // The id "dropDownHeight" must match the lookups in SpinPopup and SpinButtonListener.
        this.control(new HeightDropDownBuilder3(this, "dropDownHeight"));
    }
}
