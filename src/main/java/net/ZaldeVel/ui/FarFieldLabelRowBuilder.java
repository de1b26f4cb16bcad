/*
 * Forms the left half of the far field row: a horizontal panel with 10 scaled pixels of padding on
 * each side that wraps the far field label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FarFieldLabelRowBuilder extends PanelBuilder {
    FarFieldRowBuilder parent;

    FarFieldLabelRowBuilder(final FarFieldRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutHorizontal();
        paddingLeft((10f * MainApp.resolutionScale) + "px");
        paddingRight((10f * MainApp.resolutionScale) + "px");
        text(new FarFieldLabelBuilder(this));
    }
}
