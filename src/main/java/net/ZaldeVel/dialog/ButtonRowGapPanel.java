/*
 * Builds a centred gap panel for the stick dialog whose height is 16 pixels times the global
 * resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowGapPanel extends PanelBuilder {
    private StickPanelBuilder parent;

    ButtonRowGapPanel(StickPanelBuilder parent) {
        this.parent = parent;
        this.childLayoutCenter();
        this.height(16.0F * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
