/*
 * Builds the 13%-wide first cell of one failure table row, padded by 10 scaled pixels each side,
 * holding that row's activity checkbox.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActiveCellPanel extends PanelBuilder {

    private FailureRowPanel parent;

    ActiveCellPanel(FailureRowPanel parent, int row) {
        super();
        this.parent = parent;

        width("13%");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");

        // Appending the row index, e.g. row 3 gives checkBoxActive.3, keeps each row's checkbox id
        // distinct.
        control(new ActiveCheckboxBuilder2(this, "checkBoxActive." + row));
    }
}
