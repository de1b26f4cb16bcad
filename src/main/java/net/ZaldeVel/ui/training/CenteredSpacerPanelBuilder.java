/*
 * Builds an empty 6-pixel gap, scaled by resolution, that SpinRootPanelBuilder places between the
 * helix bar text and the only-height row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CenteredSpacerPanelBuilder extends PanelBuilder {
    private SpinRootPanelBuilder rootBuilder;

    CenteredSpacerPanelBuilder(SpinRootPanelBuilder rootBuilder) {
        super();

        this.rootBuilder = rootBuilder;

        this.childLayoutCenter();
        // With a scale of 2 the height string is "12.0px".
        this.height(6f * MainApp.resolutionScale + "px");
    }
}
