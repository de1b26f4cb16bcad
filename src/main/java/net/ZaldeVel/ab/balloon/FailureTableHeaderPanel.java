/*
 * Builds the header row of the failure table, 22 scaled pixels tall, with four cells whose widths
 * match the data rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureTableHeaderPanel extends PanelBuilder {

    FailureWindowContentPanel screen;

    FailureTableHeaderPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        childLayoutHorizontal();

        height(22.0F * MainApp.resolutionScale +"px");
        // The 13%, star, 25%, 25% widths of these cells repeat those of FailureRowPanel's cells,
        // which keeps the columns aligned.
        panel(new ActiveHeaderCellPanel(this));
        panel(new FailureHeaderCellPanel(this));
        panel(new FrequencyHeaderCellPanel(this));
        panel(new KindHeaderCellPanel(this));
    }
}
