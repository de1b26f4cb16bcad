/*
 * Adds an empty gap, 6 pixels times the resolution scale, between the details row and the hook row
 * of the lasso panel. At scale 1.5 the height string is 9.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    BottomSpacerBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutCenter();
        height((6.0f * MainApp.resolutionScale) + "px");
    }
}
