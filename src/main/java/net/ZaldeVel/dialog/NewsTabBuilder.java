/*
 * Builds the tab that the tab group creates with id "News" and attaches its content panel,
 * "panelNews".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class NewsTabBuilder extends TabBuilder {

    private StatisticsTabGroupBuilder tabGroup;

    NewsTabBuilder(StatisticsTabGroupBuilder tabGroup, String id) {
        super(id);
        this.tabGroup = tabGroup;
        panel(new NewsPanelBuilder(this, "panelNews"));
    }
}
