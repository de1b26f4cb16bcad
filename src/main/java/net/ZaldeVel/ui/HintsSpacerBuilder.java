/*
 * An empty centered panel that gives a vertical gap of 6 pixels times MainApp.resolutionScale
 * within a HelixOptionsColumn.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintsSpacerBuilder extends PanelBuilder {
    private HelixOptionsColumn parent;

    HintsSpacerBuilder(final HelixOptionsColumn caller) {
        parent = caller;
        childLayoutCenter();
        height((6f * MainApp.resolutionScale) + "px");
    }
}
