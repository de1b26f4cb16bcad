/*
 * Builds an empty panel 8 scaled pixels wide that keeps the OK and Cancel buttons apart in their
 * row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerButtonGapPanelBuilder extends PanelBuilder {
    private PointerButtonRowPanelBuilder parent;

    PointerButtonGapPanelBuilder(PointerButtonRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width(8.0F * MainApp.resolutionScale + "px");
    }
}
