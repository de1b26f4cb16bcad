/*
 * Builds the bar, 4 by 20 units and scaled by resolutionScale, in the theme's mid colour, that
 * sits between the port and mode cells of a server row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LeftSeparatorPanelBuilder extends PanelBuilder {

    private ServerLinePanelBuilder parent;

    LeftSeparatorPanelBuilder(ServerLinePanelBuilder parent) {
        this.parent = parent;

        backgroundColor(NiftyTheme.midColor);
        width((4f) * MainApp.resolutionScale + "px");
        height((20f) * MainApp.resolutionScale + "px");
    }
}
