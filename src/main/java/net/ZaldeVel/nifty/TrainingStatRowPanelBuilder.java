/*
 * Builds one horizontal training stat row, 22 scaled units tall, that holds four cells added left
 * to right: a 60% name cell, a 15% HudPanelBuilder value cell, a SinceColumnPanel and a
 * ResetButtonPanel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingStatRowPanelBuilder extends PanelBuilder {

    private TrainingStatControlBuilder parent;

    TrainingStatRowPanelBuilder(TrainingStatControlBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        width("100%");
        height((22f) * MainApp.resolutionScale + "px");
        // The two cells with fixed widths take 75% of the row, which leaves 25% for the last two
        // panels.
        alignLeft();
        panel(new TrainingStatNameCellBuilder(this));
        panel(new HudPanelBuilder(this));
        panel(new SinceColumnPanel(this));
        panel(new ResetButtonPanel(this));
    }
}
