/*
 * Builds a horizontal row, 22 scaled pixels tall, with the far field label on the left and the far
 * field drop-down column on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FarFieldRowBuilder extends PanelBuilder {
    ConfigSectionBuilder parent;

    FarFieldRowBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");
        panel(new FarFieldLabelRowBuilder(this));
        panel(new FarFieldDropDownColumnBuilder(this));
    }
}
