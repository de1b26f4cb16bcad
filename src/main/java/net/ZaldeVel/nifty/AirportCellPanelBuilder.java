/*
 * Builds the fixed-size, clipping cell of a server row that holds the airport text; at a
 * resolutionScale of 1.5 it becomes 210.0px wide and 30.0px tall.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AirportCellPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    AirportCellPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        width((140f) * MainApp.resolutionScale + "px");
        height((20f) * MainApp.resolutionScale + "px");
        childLayoutVertical();
        childClip(true);
        text(new AirportTextBuilder(this));
    }
}
