/*
 * Builds an empty spacer panel for a PromenadePanelBuilder, with centred child layout and a height
 * of 6 pixels times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AlgorithmSeparator extends PanelBuilder {
    @SuppressWarnings("unused")
	private PromenadePanelBuilder owner;

    AlgorithmSeparator(PromenadePanelBuilder parent) {
        owner = parent;
        childLayoutCenter();
        // The float product is turned into text, so a scale of 1.5 gives "9.0px".
        height(6f * MainApp.resolutionScale + "px");
    }
}
