/*
 * Stacks the popup body vertically, top to bottom in call order: the tab group, a spacer, the two
 * checkbox rows, then the OK button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StatisticsContentBuilder extends PanelBuilder {

    final StatisticsWindowBuilder windowBuilder;

    StatisticsContentBuilder(StatisticsWindowBuilder windowBuilder) {
        super();
        // Set first because the child builders reach the popup's text resources through this field
        // while they are being constructed.
        this.windowBuilder = windowBuilder;
        childLayoutVertical();

        control(new StatisticsTabGroupBuilder(this, "statisticsTabGroup"));

        panel(new ContentSpacerBuilder(this));
        panel(new ShowAtStartRowBuilder(this));
        panel(new CheckNewsRowBuilder(this));
        panel(new ButtonRowBuilder2(this));
    }
}
