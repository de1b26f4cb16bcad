/*
 * Builds one horizontal row, 22 scaled pixels high, with the label cell on the left and the
 * drop-down cell on the right, each half wide.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class HeightRowPanelBuilder extends PanelBuilder {
    DetailsPanel parent;

    HeightRowPanelBuilder(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F * MainApp.resolutionScale + "px");
        // parent is assigned above because the label text reads it through this builder while
        // being constructed.
        panel(new HeightLabelPanelBuilder(this));
        panel(new HeightDropDownPanelBuilder(this));
    }
}
