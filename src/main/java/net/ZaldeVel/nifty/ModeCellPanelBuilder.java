/*
 * Builds the cell of a server row that holds the $mode text, 80 scaled units wide, so 120.0px at a
 * resolutionScale of 1.5.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ModeCellPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    ModeCellPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        width((80f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        text(new ModeTextBuilder(this));
    }
}
