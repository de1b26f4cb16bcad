/*
 * Forms the left half of the hook row, with padding on each side of 10 pixels times the resolution
 * scale, and holds the hook label.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HookLabelCellBuilder extends PanelBuilder {
    /**
     * Package-visible for the hook label's parent chain.
     */
    HookRowBuilder parent;

    HookLabelCellBuilder(
            final HookRowBuilder parent) {
        super();
        this.parent = parent;

        width("50%");
        childLayoutHorizontal();
        paddingLeft((10.0f * MainApp.resolutionScale) + "px");
        paddingRight((10.0f * MainApp.resolutionScale) + "px");
        text(new HookLabelBuilder(this));
    }
}
