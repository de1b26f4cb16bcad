/*
 * Builds an empty panel with centred child layout, six scaled pixels high, that only adds vertical
 * spacing.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingsSpacerPanelBuilder extends PanelBuilder {
    private SettingsContentPanelBuilder parent;

    SettingsSpacerPanelBuilder(SettingsContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        height(6.0F * MainApp.resolutionScale + "px");
    }
}
