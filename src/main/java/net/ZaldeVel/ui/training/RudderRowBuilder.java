package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Rudder row builder. Contains all the controls for rudder.
 */
final class RudderRowBuilder extends PanelBuilder {
    /**
     * Column builder this row belongs to.
     */
    TorqueColumnBuilder columnBuilder;

    /**
     * Constructor.
     *
     * @param builder parent column builder
     */
    RudderRowBuilder(final TorqueColumnBuilder builder) {
        super();
        this.columnBuilder = builder;

        this.childLayoutHorizontal();
        // Row height is 22 pixels at scale 1; the cells split the width 50/25/25.
        this.height(22f * MainApp.resolutionScale + "px");

        // The cell order puts the label first, then "me", then "helix", which matches the column
        // headings.
        this.panel(new RudderLabelCellBuilder(this));
        this.panel(new RudderMeCellBuilder(this));
        this.panel(new RudderHelixCellBuilder(this));
    }
}
