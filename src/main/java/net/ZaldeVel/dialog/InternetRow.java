/*
 * Horizontal row 22 × resolutionScale px high made of the left panel, the gap and the drop-down
 * column: 190 + 10 + 200 = 400 scaled px, the same as the label-plus-field rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class InternetRow extends PanelBuilder {
    private ServerPanelBuilder owner;

    InternetRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        height(22f * resolutionScale + "px");

        panel(new InternetLeftPanel(this));
        panel(new InternetGapPanel(this));
        panel(new InternetDropDownPanel(this));
    }
}
