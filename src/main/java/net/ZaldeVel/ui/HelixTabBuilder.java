/*
 * Builds a tab with the given id whose content is TabContentPanelBuilder2, keeping the
 * SettingsTabGroup so that nested builders can walk up to it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class HelixTabBuilder extends TabBuilder {
    SettingsTabGroup parent;


    HelixTabBuilder(SettingsTabGroup settingsTabGroup, String string) {
        super(string);
        this.parent = settingsTabGroup;
        this.panel(new TabContentPanelBuilder2(this));
    }
}
