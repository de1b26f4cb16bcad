/*
 * Builds one row of the failure table, 22 scaled pixels tall, with the activity, failure-name,
 * frequency and kind cells, each given the row index.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureRowPanel extends PanelBuilder {

    FailureWindowContentPanel screen;

    FailureRowPanel(FailureWindowContentPanel screen, int row) {
        super();
        this.screen = screen;
        childLayoutHorizontal();

        height(22.0F * MainApp.resolutionScale +"px");
        // This cell order must match the header panel's order, or headers would sit above the
        // wrong columns.
        panel(new ActiveCellPanel(this, row));
        panel(new FailureCellPanel(this, row));
        panel(new FrequencyCellPanel(this, row));
        panel(new KindCellPanel(this, row));
    }
}
