/*
 * Forms the left half of the refresh row: a horizontal panel with 10 scaled pixels of padding on
 * each side that wraps the refresh rate label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RefreshLabelRowBuilder extends PanelBuilder {
    RefreshRowBuilder parent;

    RefreshLabelRowBuilder(final RefreshRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutHorizontal();
        paddingLeft((10f * MainApp.resolutionScale) + "px");
        paddingRight((10f * MainApp.resolutionScale) + "px");
        text(new RefreshLabelBuilder(this));
    }
}
