/*
 * Builds an empty spacer panel for a PromenadePanelBuilder, with centred child layout and a height
 * of 6 pixels times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AlgorithmSliderSeparator extends PanelBuilder {
    @SuppressWarnings("unused")
	private PromenadePanelBuilder owner;

    AlgorithmSliderSeparator(PromenadePanelBuilder parent) {
        owner = parent;
        childLayoutCenter();
        // A scale of 2 gives the height string "12.0px".
        height(6f * MainApp.resolutionScale + "px");
    }
}
