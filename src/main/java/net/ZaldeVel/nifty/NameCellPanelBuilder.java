/*
 * Builds the first cell of a server row, 160 by 20 scaled units, which clips its name text so that
 * a long server name cannot push the later columns aside.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NameCellPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    NameCellPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        width((160f) * MainApp.resolutionScale + "px");
        height((20f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        childClip(true);
        text(new NameTextBuilder(this));
    }
}
