/*
 * Builds the header cell above the activity column; its 13% width and scaled padding match the row
 * cell, so the header lines up with the checkboxes.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActiveHeaderCellPanel extends PanelBuilder {

    FailureTableHeaderPanel parent;

    ActiveHeaderCellPanel(FailureTableHeaderPanel parent) {
        super();
        this.parent = parent;

        width("13%");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");
        text(new ActiveHeaderTextBuilder(this));
    }
}
