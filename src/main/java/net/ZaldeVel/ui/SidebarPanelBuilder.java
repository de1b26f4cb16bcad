package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Narrow sidebar column, 20 base pixels wide and 500 tall, with its children stacked vertically.
 */
final class SidebarPanelBuilder extends PanelBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.ColumnsPanelBuilder
     */
    private ColumnsPanelBuilder owner;

    /**
     * Creates a new instance of SidebarPanelBuilder.
     * @param parent the ColumnsPanelBuilder holding this panel
     * @see net.ZaldeVel.ui.ColumnsPanelBuilder
     */
    SidebarPanelBuilder(final ColumnsPanelBuilder parent) {
        super();
        this.owner = parent;
        childLayoutVertical();

        // Both dimensions are multiplied by MainApp.scale, so at scale 2.0 this gives "40.0px" by
        // "1000.0px".
        width(Float.toString(20 * MainApp.resolutionScale) + "px");
        height(Float.toString(500 * MainApp.resolutionScale) + "px");
    }
}
