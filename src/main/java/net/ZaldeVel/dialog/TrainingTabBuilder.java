/*
 * Builds the tab that the tab group creates with id "Training" and attaches its content panel,
 * "panelTraining".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class TrainingTabBuilder extends TabBuilder {

    private StatisticsTabGroupBuilder tabGroup;

    TrainingTabBuilder(StatisticsTabGroupBuilder tabGroup, String id) {
        super(id);
        this.tabGroup = tabGroup;
        panel(new TrainingPanelBuilder(this, "panelTraining"));
    }
}
