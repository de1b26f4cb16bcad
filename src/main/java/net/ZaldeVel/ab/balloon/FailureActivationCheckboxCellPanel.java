/*
 * Builds the 13%-wide left cell of the failure activation row, with 10 scaled pixels of padding
 * each side, holding one checkbox.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureActivationCheckboxCellPanel extends PanelBuilder {

    private FailureActivationRowPanel parent;

    FailureActivationCheckboxCellPanel(FailureActivationRowPanel parent) {
        super();
        this.parent = parent;

        width("13%");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");

        // No row suffix is added, unlike the table's checkBoxActive ids, since this panel builds a
        // single checkbox.
        control(new FailureActivationCheckboxBuilder(this, "checkBoxFailureActivation"));
    }
}
