/*
 * Adds a larger gap, 16 pixels times the resolution scale, between the hook row and the button
 * row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LowerSpacerBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    LowerSpacerBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutCenter();
        height((16.0f * MainApp.resolutionScale) + "px");
    }
}
