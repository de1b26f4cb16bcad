/*
 * Adds an empty gap of 6 pixels, scaled by resolution, between rows of the spin popup body.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerPanelBuilder2 extends PanelBuilder {
    private SpinRootPanelBuilder rootBuilder;

    BottomSpacerPanelBuilder2(SpinRootPanelBuilder rootBuilder) {
        super();

        this.rootBuilder = rootBuilder;

        this.childLayoutCenter();
        // The height follows the resolution scale: a scale of 1.5 gives "9.0px".
        this.height(6f * MainApp.resolutionScale + "px");
    }
}
