/*
 * Builds one horizontal row that is 22 pixels tall times MainApp.resolutionScale. It holds an
 * FpsRowBuilder panel followed by a ShowFpsPanelBuilder panel, from left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ConfigRowBuilder extends PanelBuilder {
    ConfigSectionBuilder parent;

    ConfigRowBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");

        panel(new FpsRowBuilder(this));
        panel(new ShowFpsPanelBuilder(this));
    }
}
