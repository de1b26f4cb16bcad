/*
 * Builds a horizontal row, 22 scaled pixels tall, with the refresh rate label on the left and the
 * refresh rate field column on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RefreshRowBuilder extends PanelBuilder {
    ConfigSectionBuilder parent;

    RefreshRowBuilder(final ConfigSectionBuilder caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");
        panel(new RefreshLabelRowBuilder(this));
        panel(new RefreshColumnBuilder(this));
    }
}
