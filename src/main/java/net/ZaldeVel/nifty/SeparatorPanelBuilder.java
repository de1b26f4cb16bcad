/*
 * Builds a full-width spacer, 3 times the resolution scale in pixels tall, placed between the name
 * header and the slider row of a controller panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SeparatorPanelBuilder extends PanelBuilder {
    private ControllerPanelBuilder parent;

    SeparatorPanelBuilder(ControllerPanelBuilder parent) {
        this.parent = parent;
        
        height(3 * MainApp.resolutionScale + "px");
        width("100%");
    }
}
