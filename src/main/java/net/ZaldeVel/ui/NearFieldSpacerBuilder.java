/*
 * An empty centered panel that gives a vertical gap of 6 pixels times MainApp.resolutionScale
 * directly above the near field row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NearFieldSpacerBuilder extends PanelBuilder {
    private ConfigSectionBuilder parent;

    NearFieldSpacerBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutCenter();
        height((6f * MainApp.resolutionScale) + "px");
    }
}
