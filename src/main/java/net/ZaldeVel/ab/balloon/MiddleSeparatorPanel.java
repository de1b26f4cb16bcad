/*
 * Builds an empty gap in the content panel, 6 pixels times the resolution scale tall, e.g. 12.0px
 * at scale 2.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MiddleSeparatorPanel extends PanelBuilder {

    private FailureWindowContentPanel screen;

    MiddleSeparatorPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        childLayoutCenter();

        height(6.0F * MainApp.resolutionScale +"px");
    }
}
