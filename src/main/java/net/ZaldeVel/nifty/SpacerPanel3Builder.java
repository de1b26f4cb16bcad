/*
 * Adds a full-width gap 3 scaled pixels tall; the product is formed before px is appended.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel3Builder extends PanelBuilder {
    private FilterPanelBuilder parent;

    SpacerPanel3Builder(FilterPanelBuilder parent) {
        this.parent = parent;

        this.height(3*MainApp.resolutionScale+"px");
        this.width("100%");
    }
}
