/*
 * Builds the vertically stacked content panel that TrainingTabBuilder attaches to its tab, under
 * the given id.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingPanelBuilder extends PanelBuilder {

    private TrainingTabBuilder tab;

    TrainingPanelBuilder(TrainingTabBuilder tab, String id) {
        super(id);
        this.tab = tab;
        childLayoutVertical();
    }
}
