/*
 * Builds the cell of a server row that holds the $pilots text, 60 scaled units wide, so 90.0px at
 * a resolutionScale of 1.5.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PilotsCellPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    PilotsCellPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        width((60f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        text(new PilotsTextBuilder(this));
    }
}
