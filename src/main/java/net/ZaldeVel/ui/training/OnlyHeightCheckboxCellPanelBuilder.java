/*
 * Fills the right half of the only-height row with the checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OnlyHeightCheckboxCellPanelBuilder extends PanelBuilder {
    private OnlyHeightRowPanelBuilder rowBuilder;

    OnlyHeightCheckboxCellPanelBuilder(OnlyHeightRowPanelBuilder rowBuilder) {
        super();

        this.rowBuilder = rowBuilder;

        this.width("50%");
        this.childLayoutVertical();
        // The id "checkBoxOnlyHeightFixed" must stay in step with the lookups in SpinPopup and
        // SpinButtonListener.
        this.control(new OnlyHeightCheckboxBuilder(this, "checkBoxOnlyHeightFixed"));
    }
}
