/*
 * Builds an empty centered spacer, 16 pixels times the resolution scale tall. The failure window
 * content places it just above the dialog button panel.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FailureFooterSpacer extends PanelBuilder {

    private FailureWindowContentPanel parent;

    FailureFooterSpacer(final FailureWindowContentPanel parent) {
        super();

        this.parent = parent;

        // Center the content:
        this.childLayoutCenter();

        // Set the height:
        this.height(16 * resolutionScale + "px");
    }
}
