/*
 * An empty centered panel that gives a 6-pixel gap, scaled by MainApp.resolutionScale, directly
 * above the refresh row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RefreshSpacerBuilder extends PanelBuilder {
    private ConfigSectionBuilder parent;

    RefreshSpacerBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutCenter();
        height((6f * MainApp.resolutionScale) + "px");
    }
}
