/*
 * Builds the cell of a server row that holds the $ip text, 120 scaled units wide, so 240.0px at a
 * resolutionScale of 2.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IpCellPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    IpCellPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        width((120f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        text(new IpTextBuilder(this));
    }
}
