/*
 * Builds a fixed-width gap, 8 scaled pixels wide, between the start button and the close button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartButtonGap extends PanelBuilder {
    @SuppressWarnings("unused")
	private StartTrainingButtons owner;

    StartButtonGap(StartTrainingButtons parent) {
        owner = parent;
        // A scale of 2 gives "16.0px".
        width(8f * MainApp.resolutionScale + "px");
    }
}
