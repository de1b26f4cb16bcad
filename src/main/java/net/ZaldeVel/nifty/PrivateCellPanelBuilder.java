/*
 * Builds the last cell of a server row, which holds the $private text and is 60 scaled units wide,
 * so 90.0px at a resolutionScale of 1.5.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PrivateCellPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    PrivateCellPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        width((60f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        text(new PrivateTextBuilder(this));
    }
}
