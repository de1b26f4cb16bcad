/*
 * Forms the left 80 percent of the sun row: a horizontal panel with 10 scaled pixels of padding on
 * both sides that wraps the sun label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SunLabelRowBuilder extends PanelBuilder {
    SunRowBuilder parent;

    SunLabelRowBuilder(final SunRowBuilder caller) {
        parent = caller;
        width("80%");
        childLayoutHorizontal();
        paddingLeft((10f * MainApp.resolutionScale) + "px");
        paddingRight((10f * MainApp.resolutionScale) + "px");
        text( new SunLabelBuilder(this));
    }
}
