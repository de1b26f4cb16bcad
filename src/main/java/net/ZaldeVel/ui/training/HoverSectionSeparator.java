/*
 * Builds an empty spacer panel for a HelixBarBodyPanel, with centred child layout and a height of
 * 6 scaled pixels.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverSectionSeparator extends PanelBuilder {
    @SuppressWarnings("unused")
	private HelixBarBodyPanel owner;

    HoverSectionSeparator(HelixBarBodyPanel parent) {
        owner = parent;
        childLayoutCenter();
        // A scale of 1 gives "6.0px".
        height(6f * MainApp.resolutionScale + "px");
    }
}
