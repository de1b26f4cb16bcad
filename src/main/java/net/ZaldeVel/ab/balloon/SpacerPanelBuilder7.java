/*
 * Adds an empty gap, 6 scaled pixels high, between the roll row and the rudder row of the hover
 * column.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder7 extends PanelBuilder {

    @SuppressWarnings("unused")
    private HoverColumnBuilder column;

    SpacerPanelBuilder7(HoverColumnBuilder column) {
        this.column = column;
        childLayoutCenter();
        height(6f * MainApp.resolutionScale + "px");
    }

}
