/*
 * Builds a horizontal row, 22 scaled pixels high, with the colour label on the left half and the
 * colour drop-down on the right half.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PointerColorRowPanelBuilder extends PanelBuilder {
    PointerContentPanelBuilder parent;

    PointerColorRowPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F * MainApp.resolutionScale + "px");
        panel(new PointerColorLabelPanelBuilder(this));
        panel(new PointerColorDropDownPanelBuilder(this));
    }
}
