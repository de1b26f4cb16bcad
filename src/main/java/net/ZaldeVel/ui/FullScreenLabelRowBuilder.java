/*
 * Takes the first half of the resolution row as a horizontal panel with 10 scaled pixels of
 * padding on each side around the full-screen label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FullScreenLabelRowBuilder extends PanelBuilder {
    ResolutionRowBuilder parent;

    FullScreenLabelRowBuilder(final ResolutionRowBuilder caller) {
        parent = caller;
        width("50%");
        childLayoutHorizontal();
        paddingLeft((10f * MainApp.resolutionScale) + "px");
        paddingRight((10f * MainApp.resolutionScale) + "px");
        text( new FullScreenLabelBuilder(this));
    }
}
