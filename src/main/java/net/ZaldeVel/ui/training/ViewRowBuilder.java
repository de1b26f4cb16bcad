package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Row builder with a label cell and two further cells.
 */
final class ViewRowBuilder extends PanelBuilder {
    /**
     * Column builder this row belongs to.
     */
    TorqueColumnBuilder columnBuilder;

    /**
     * Constructor.
     * 
     * @param builder parent column builder
     */
    ViewRowBuilder(final TorqueColumnBuilder builder) {
        super();
        this.columnBuilder = builder;

        this.childLayoutHorizontal();
        // The row is 22 pixels tall at scale 1, like the axis rows, and its cells split the width
        // 50/25/25.
        this.height(22f * MainApp.resolutionScale + "px");

        // The cell order lines up with the label, "me" and "helix" columns of the axis rows.
        this.panel(new ViewLabelCellBuilder(this));
        this.panel(new ViewValueCellBuilder(this));
        this.panel(new ProgNamePanel(this));
    }
}
