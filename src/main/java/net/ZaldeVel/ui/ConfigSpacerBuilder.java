/*
 * An empty centered panel that adds a vertical gap of 6 pixels times MainApp.resolutionScale, for
 * example "9.0px" at scale 1.5, above the config row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ConfigSpacerBuilder extends PanelBuilder {
    private ConfigSectionBuilder parent;

    ConfigSpacerBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutCenter();
        height((6f * MainApp.resolutionScale) + "px");
    }
}
