/*
 * Builds the top-aligned, vertical content panel of HelixTabBuilder's tab, whose only child is the
 * settings list from SettingsListPanelBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TabContentPanelBuilder2 extends PanelBuilder{
    HelixTabBuilder parent;


    TabContentPanelBuilder2(HelixTabBuilder helixTabBuilder) {
        super();
        this.parent = helixTabBuilder;

        {
            this.childLayoutVertical();
            this.valignTop();
            this.textVAlignTop();
            this.panel(new SettingsListPanelBuilder(this));
        }
    }
}
