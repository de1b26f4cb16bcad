/*
 * Builds a horizontal row, 22 scaled pixels tall, with the windsock label on the left and its
 * checkbox column on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindsockRowBuilder extends PanelBuilder {
    HelixOptionsColumn parent;

    WindsockRowBuilder(final HelixOptionsColumn caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");
        panel(new WindsockLabelRowBuilder(this));
        panel(new WindsockCheckboxColumnBuilder(this));
    }
}
