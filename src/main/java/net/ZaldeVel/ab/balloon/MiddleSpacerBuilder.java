/*
 * Adds a gap of 6 pixels times the resolution scale between the length row and the width row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MiddleSpacerBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    MiddleSpacerBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutCenter();
        height((6.0f * MainApp.resolutionScale) + "px");
    }
}
