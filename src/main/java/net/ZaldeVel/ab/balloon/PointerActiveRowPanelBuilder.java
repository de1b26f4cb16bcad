/*
 * Builds a 22-pixel (scaled) horizontal row that pairs the active-state label with its check box,
 * each half wide.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerActiveRowPanelBuilder extends PanelBuilder {
    PointerContentPanelBuilder parent;

    PointerActiveRowPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F * MainApp.resolutionScale + "px");
        // parent is assigned before the children are built because the label text climbs through
        // this row to reach the dialog.
        panel(new PointerActiveLabelPanelBuilder(this));
        panel(new PointerActiveCheckBoxPanelBuilder(this));
    }
}
