/*
 * Builds an empty spacer panel for a HelixBarBodyPanel, with centred child layout and a height of
 * 6 pixels times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AreaSectionSeparator extends PanelBuilder {
    @SuppressWarnings("unused")
	private HelixBarBodyPanel owner;

    AreaSectionSeparator(HelixBarBodyPanel parent) {
        owner = parent;
        childLayoutCenter();
        // A scale of 1.25 gives "7.5px".
        height(6f * MainApp.resolutionScale + "px");
    }
}
