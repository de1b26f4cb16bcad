/*
 * Builds the left, half-width cell of the active row, with horizontal layout and 10 scaled pixels
 * of padding left and right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerActiveLabelPanelBuilder extends PanelBuilder {
    PointerActiveRowPanelBuilder parent;

    PointerActiveLabelPanelBuilder(PointerActiveRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale + "px");
        paddingRight(10.0F * MainApp.resolutionScale + "px");
        // parent is set first because the label text walks up through this builder while it is
        // constructed.
        text(new PointerActiveLabelTextBuilder(this));
    }
}
