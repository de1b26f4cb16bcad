/*
 * Forms the left half of the width row, with padding on each side of 10 pixels times the
 * resolution scale, and holds the width label.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WidthLabelCellBuilder extends PanelBuilder {
    /**
     * Package-visible for the width label's parent chain.
     */
    WidthRowBuilder parent;

    WidthLabelCellBuilder(
            final WidthRowBuilder parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutHorizontal();
        paddingLeft((10.0f * MainApp.resolutionScale) + "px");
        paddingRight((10.0f * MainApp.resolutionScale) + "px");
        text(new WidthLabelBuilder(this));
    }
}
