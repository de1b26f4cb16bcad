/*
 * Builds an empty panel 16 scaled pixels high that separates the active row from the button row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerButtonSpacerPanelBuilder extends PanelBuilder {
    private PointerContentPanelBuilder parent;

    PointerButtonSpacerPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        height(16.0F * MainApp.resolutionScale + "px");
    }
}
