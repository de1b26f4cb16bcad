/*
 * Builds an empty panel 16 scaled pixels high that follows the size spacer and adds a larger break
 * before the active row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerSectionSpacerPanelBuilder extends PanelBuilder {
    private PointerContentPanelBuilder parent;

    PointerSectionSpacerPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        height(16.0F * MainApp.resolutionScale + "px");
    }
}
