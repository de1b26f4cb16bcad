/*
 * Builds a centred gap 20 pixels high, times the resolution scale, between the second and third
 * option rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ToolbarEndGapPanel extends PanelBuilder {
    private ToolbarPanel parent;

    ToolbarEndGapPanel(ToolbarPanel parent) {
        this.parent = parent;
        this.childLayoutCenter();
        this.height(20.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
