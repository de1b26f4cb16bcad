/*
 * Adds a gap of 6 pixels times the resolution scale between the title bar and the length row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TopSpacerBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    TopSpacerBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutCenter();
        height((6.0f * MainApp.resolutionScale) + "px");
    }
}
