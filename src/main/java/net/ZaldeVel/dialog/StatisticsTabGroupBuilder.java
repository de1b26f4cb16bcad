/*
 * Builds a full-width tab group 390 scaled units tall and adds three tabs in this order: Training,
 * a models tab, and News.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StatisticsTabGroupBuilder extends TabGroupBuilder {

    private StatisticsContentBuilder contentBuilder;

    StatisticsTabGroupBuilder(StatisticsContentBuilder contentBuilder, String id) {
        super(id);
        this.contentBuilder = contentBuilder;
        height(390.0f * MainApp.resolutionScale + "px");
        width("100%");
        control(new TrainingTabBuilder(this, "Training"));
        // This tab's id is the localized "statModels" text rather than a fixed literal, so it
        // changes with the loaded language.
        control(new HelicopterTabBuilder(this, contentBuilder.windowBuilder.window.textResources.getText("statModels")));
        control(new NewsTabBuilder(this, "News"));
    }
}
