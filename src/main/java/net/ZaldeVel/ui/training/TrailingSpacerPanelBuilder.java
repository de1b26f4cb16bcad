/*
 * Builds an empty 16-pixel gap, scaled by resolution and with centered layout, and keeps a
 * reference to the PromenadeOptionsPanelBuilder it is given.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TrailingSpacerPanelBuilder extends PanelBuilder {
    private PromenadeOptionsPanelBuilder parentBuilder;

    TrailingSpacerPanelBuilder(PromenadeOptionsPanelBuilder parentBuilder) {
        super();

        this.parentBuilder = parentBuilder;

        this.childLayoutCenter();
        this.height(16f * MainApp.resolutionScale + "px");
    }
}
