/*
 * Builds an empty spacer panel for a PromenadeOptionsPanelBuilder, with centred child layout and a
 * height of 6 pixels times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReactionSeparator extends PanelBuilder {
    @SuppressWarnings("unused")
	private PromenadeOptionsPanelBuilder owner;

    ReactionSeparator(PromenadeOptionsPanelBuilder parent) {
        owner = parent;
        childLayoutCenter();
        // A scale of 1.5 gives "9.0px".
        height(6f * MainApp.resolutionScale + "px");
    }
}
