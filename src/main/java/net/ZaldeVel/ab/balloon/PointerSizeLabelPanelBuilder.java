/*
 * Builds the left, half-width cell of the size row and lays its label out horizontally with 10
 * scaled pixels of padding on each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerSizeLabelPanelBuilder extends PanelBuilder {
    PointerSizeRowPanelBuilder parent;

    PointerSizeLabelPanelBuilder(PointerSizeRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale + "px");
        paddingRight(10.0F * MainApp.resolutionScale + "px");
        // parent is set first because the label text climbs through this builder to reach the
        // dialog.
        text(new PointerSizeLabelTextBuilder(this));
    }
}
