/*
 * Adds a full-width panel 3 scaled pixels high, so for an integer scale of 1 its height is 3px.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder2 extends PanelBuilder {
    private FilterPanelBuilder parent;

    SpacerPanelBuilder2(FilterPanelBuilder parent) {
        this.parent = parent;

        this.height(3*MainApp.resolutionScale+"px");
        this.width("100%");
    }
}
