/*
 * Builds a horizontal row, 22 scaled pixels tall, with the sun label on the left and the 20
 * percent checkbox column on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SunRowBuilder extends PanelBuilder {
    HelixOptionsColumn parent;

    SunRowBuilder(final HelixOptionsColumn caller) {
        parent = caller;
        childLayoutHorizontal();
        height((22f * MainApp.resolutionScale) + "px");
        panel(new SunLabelRowBuilder(this));
        panel( new SunCheckboxColumnBuilder(this));
    }
}
