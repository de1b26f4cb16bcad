/*
 * Adds a gap of 6 pixels times the resolution scale between the width row and the details row. At
 * scale 1.0 the height string is 6.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LowerMiddleSpacerBuilder extends PanelBuilder {
    private LassoPanelBuilder parent;

    LowerMiddleSpacerBuilder(
            final LassoPanelBuilder parent) {
        super();
        this.parent = parent;

        childLayoutCenter();
        height((6.0f * MainApp.resolutionScale) + "px");
    }
}
