/*
 * Adds a 16-pixel gap, scaled by resolution, between the height row and the button row at the
 * bottom of the spin popup.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LowerSpacerPanelBuilder extends PanelBuilder {
    private SpinRootPanelBuilder rootBuilder;

    LowerSpacerPanelBuilder(SpinRootPanelBuilder rootBuilder) {
        super();

        this.rootBuilder = rootBuilder;

        this.childLayoutCenter();
        this.height(16f * MainApp.resolutionScale + "px");
    }
}
