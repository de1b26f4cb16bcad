/*
 * Empty panel 10 × resolutionScale px wide that separates the left column from the drop-down
 * column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class InternetGapPanel extends PanelBuilder {
    private InternetRow owner;

    InternetGapPanel(InternetRow owner) {
        this.owner = owner;
        width(10f * resolutionScale + "px");
    }
}
