/*
 * Forms the left half of the details row, with padding on each side of 10 pixels times the
 * resolution scale, and holds the details label.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsLabelCellBuilder2 extends PanelBuilder {
    /**
     * Package-visible so the label builder can climb through it to the panel builder.
     */
    DetailsRowBuilder2 parent;

    DetailsLabelCellBuilder2(
            final DetailsRowBuilder2 parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutHorizontal();
        paddingLeft((10.0f * MainApp.resolutionScale) + "px");
        paddingRight((10.0f * MainApp.resolutionScale) + "px");
        text(new DetailsLabelBuilder(this));
    }
}
