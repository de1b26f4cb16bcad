/*
 * Builds the header cell over the kind column; its 25% width and scaled padding match the row
 * cell, so the header lines up with the drop-downs.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class KindHeaderCellPanel extends PanelBuilder {

    FailureTableHeaderPanel parent;

    KindHeaderCellPanel(FailureTableHeaderPanel parent) {
        super();
        this.parent = parent;

        width("25%");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");
        text(new KindHeaderTextBuilder(this));
    }
}
