package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Left half of the speed row, padded 10 px on each side times the UI scale.
 */
final class NumberLabelPanelBuilder extends PanelBuilder {
    NumberRowPanelBuilder parent;

    NumberLabelPanelBuilder(NumberRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        // Padding grows with the UI scale: 10 px at scale 1, 15 px at 1.5.
        paddingLeft(10.0F * MainApp.resolutionScale + "px");
        paddingRight(10.0F * MainApp.resolutionScale + "px");
        // The label's builder gets this panel as its parent.
        text(new SpeedLabelBuilder(this));
    }
}
