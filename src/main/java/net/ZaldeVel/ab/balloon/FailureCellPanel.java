/*
 * Builds the failure-name cell of one table row; its star width takes what the 13%, 25% and 25%
 * columns leave, about 37%.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureCellPanel extends PanelBuilder {

    FailureRowPanel parent;

    FailureCellPanel(FailureRowPanel parent, int row) {
        super();
        this.parent = parent;

        width("*");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");

        // The row index is passed on so the text builder can look up this row's failure name.
        text(new FailureTextBuilder(this, row));
    }
}
