/*
 * Builds the header cell over the failure-name column; its star width and scaled padding mirror
 * the row cell, so both take the same leftover width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureHeaderCellPanel extends PanelBuilder {

    FailureTableHeaderPanel parent;

    FailureHeaderCellPanel(FailureTableHeaderPanel parent) {
        super();
        this.parent = parent;

        width("*");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");
        text(new FailureHeaderTextBuilder(this));
    }
}
