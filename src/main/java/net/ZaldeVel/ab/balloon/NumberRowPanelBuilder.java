package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Speed row of the autorotation details: the label on the left half, the speed drop-down on the
 * right half.
 */
final class NumberRowPanelBuilder extends PanelBuilder {
    DetailsPanel parent;

    NumberRowPanelBuilder(DetailsPanel parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        // Row height is 22 px times the UI scale, e.g. 33 px at scale 1.5.
        height(22.0F * MainApp.resolutionScale + "px");
        // Added in this order, since the horizontal layout puts the first child on the left.
        panel(new NumberLabelPanelBuilder(this));
        panel(new SpeedPanelBuilder(this));
    }
}
