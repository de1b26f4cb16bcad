/*
 * Builds an empty spacer panel for a PromenadePanelBuilder, with centred child layout and a height
 * of 16 pixels times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonRowSpacer extends PanelBuilder {
    @SuppressWarnings("unused")
	private PromenadePanelBuilder owner;

    ButtonRowSpacer(PromenadePanelBuilder parent) {
        owner = parent;
        childLayoutCenter();
        // A scale of 1 gives "16.0px".
        height(16f * MainApp.resolutionScale + "px");
    }
}
