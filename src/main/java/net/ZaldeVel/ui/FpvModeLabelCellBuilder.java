/*
 * Places the FPV mode label in the left 40% of its row. Its left and right padding are each 10 px
 * times the resolution scale, so 20 px each at scale 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FpvModeLabelCellBuilder extends PanelBuilder {
    FpvModeRowBuilder parent;

    FpvModeLabelCellBuilder(FpvModeRowBuilder parent) {
        super();
        this.parent = parent;
        this.width("40%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
        this.paddingRight(10.0F * MainApp.resolutionScale + "px");
        text(new FpvModeLabelBuilder(this));
    }
}
