/*
 * Builds a fixed-width gap, 8 pixels times the resolution scale, between the continue button and
 * the stop button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonGap extends PanelBuilder {
    @SuppressWarnings("unused")
	private PromenadeTrainingButtons owner;

    ButtonGap(PromenadeTrainingButtons parent) {
        owner = parent;
        // A scale of 1.5 gives "12.0px".
        width(8f * MainApp.resolutionScale + "px");
    }
}
