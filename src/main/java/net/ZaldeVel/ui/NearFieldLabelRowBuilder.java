/*
 * Forms the left half of the near field row: a horizontal panel with 10 scaled pixels of padding
 * on each side that wraps the near field label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NearFieldLabelRowBuilder extends PanelBuilder {
    NearFieldRowBuilder parent;

    NearFieldLabelRowBuilder(final NearFieldRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutHorizontal();
        paddingLeft((10f * MainApp.resolutionScale) + "px");
        paddingRight((10f * MainApp.resolutionScale) + "px");
        text(new NearFieldLabelBuilder(this));
    }
}
