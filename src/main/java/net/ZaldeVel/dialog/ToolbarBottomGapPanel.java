/*
 * Builds a centred gap 20 pixels high, times the resolution scale, between the first and second
 * option rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ToolbarBottomGapPanel extends PanelBuilder {
    private ToolbarPanel parent;

    ToolbarBottomGapPanel(ToolbarPanel parent) {
        this.parent = parent;
        this.childLayoutCenter();
        this.height(20.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
