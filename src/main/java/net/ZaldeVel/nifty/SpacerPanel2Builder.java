/*
 * Adds a full-width panel 3 scaled pixels tall; for an integer scale of 2 its height string is
 * 6px.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel2Builder extends PanelBuilder {
    private FilterPanelBuilder parent;

    SpacerPanel2Builder(FilterPanelBuilder parent) {
        this.parent = parent;

        this.height(3*MainApp.resolutionScale+"px");
        this.width("100%");
    }
}
