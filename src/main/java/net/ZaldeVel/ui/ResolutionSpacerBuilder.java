/*
 * An empty centered panel that gives a vertical gap of 6 pixels times MainApp.resolutionScale
 * directly above the resolution row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ResolutionSpacerBuilder extends PanelBuilder {
    private ConfigSectionBuilder parent;

    ResolutionSpacerBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutCenter();
        height((6f * MainApp.resolutionScale) + "px");
    }
}
