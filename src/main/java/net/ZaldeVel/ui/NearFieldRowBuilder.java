/*
 * Builds a horizontal row, 22 scaled pixels tall, with the near field label on the left and the
 * near field drop-down column on the right half.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NearFieldRowBuilder extends PanelBuilder {
    ConfigSectionBuilder parent;

    NearFieldRowBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");
        panel(new NearFieldLabelRowBuilder(this));
        panel(new NearFieldDropDownColumnBuilder(this));
    }
}
