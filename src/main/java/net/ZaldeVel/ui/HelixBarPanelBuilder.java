/*
 * Builds the header panel, styled "helixbar", at the top of the settings list; its only child is
 * the text from HelixBarTextBuilder2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder extends PanelBuilder{
    SettingsListPanelBuilder parent;


    HelixBarPanelBuilder(SettingsListPanelBuilder settingsTabGroup) {
        super();
        this.parent = settingsTabGroup;

        {
            this.style("helixbar");
            this.text(new HelixBarTextBuilder2(this));
        }
    }
}
