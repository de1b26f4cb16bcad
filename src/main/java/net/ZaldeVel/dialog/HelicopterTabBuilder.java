/*
 * Builds a tab under the id supplied by the tab group and gives it one vertical content panel with
 * id "panelHelicopter".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class HelicopterTabBuilder extends TabBuilder {

    private StatisticsTabGroupBuilder tabGroup;

    HelicopterTabBuilder(StatisticsTabGroupBuilder tabGroup, String id) {
        super(id);
        this.tabGroup = tabGroup;
        panel(new HelicopterPanelBuilder(this, "panelHelicopter"));
    }
}
