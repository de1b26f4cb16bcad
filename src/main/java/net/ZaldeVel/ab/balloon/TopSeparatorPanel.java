/*
 * Builds an empty gap 6 pixels times the resolution scale tall, with a centered child layout,
 * inside the content panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TopSeparatorPanel extends PanelBuilder {

    private FailureWindowContentPanel screen;

    TopSeparatorPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        childLayoutCenter();

        height(6.0F * MainApp.resolutionScale +"px");
    }
}
