/*
 * Builds an empty panel six scaled pixels high that sits below the size row; at scale 1.5 its
 * height is "9.0px".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerSizeSpacerPanelBuilder extends PanelBuilder {
    private PointerContentPanelBuilder parent;

    PointerSizeSpacerPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        height(6.0F * MainApp.resolutionScale + "px");
    }
}
