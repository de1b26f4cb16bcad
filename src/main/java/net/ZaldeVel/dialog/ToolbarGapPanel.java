/*
 * Builds a centred gap 6 pixels high, times the resolution scale, below the toolbar heading.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ToolbarGapPanel extends PanelBuilder {
    private ToolbarPanel parent;

    ToolbarGapPanel(ToolbarPanel parent) {
        this.parent = parent;
        this.childLayoutCenter();
        this.height(6.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
