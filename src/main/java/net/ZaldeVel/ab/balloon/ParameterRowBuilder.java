/*
 * Builds a horizontal row, 22 pixels tall times the resolution scale, that holds an
 * InvertedRowBuilder panel followed by an InvertedPanelBuilder panel. Its DetailsPanel is kept as
 * the parent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ParameterRowBuilder extends PanelBuilder {
    DetailsPanel parent;

    ParameterRowBuilder(
            final DetailsPanel parent) {
        super();
        this.parent = parent;

        childLayoutHorizontal();
        height((22.0f * MainApp.resolutionScale) + "px");
        panel(new InvertedRowBuilder(this));
        panel(new InvertedPanelBuilder(this));
    }
}
