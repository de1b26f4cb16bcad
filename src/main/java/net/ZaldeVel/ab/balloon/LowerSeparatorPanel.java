/*
 * Builds an empty gap 6 pixels times the resolution scale tall, e.g. 6.0px at scale 1, with a
 * centered child layout.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LowerSeparatorPanel extends PanelBuilder {

    private FailureWindowContentPanel screen;

    LowerSeparatorPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        childLayoutCenter();

        height(6.0F * MainApp.resolutionScale +"px");
    }
}
