/*
 * Horizontal row 22 scaled pixels high whose 80% StartWindowCell sits left of the 20%
 * StarterColumn holding the checkbox.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StartWindowRow extends PanelBuilder {
    HelixOptionsColumn owner;

    StartWindowRow(HelixOptionsColumn owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new StartWindowCell(this));
        panel(new StarterColumn(this));
    }

}
