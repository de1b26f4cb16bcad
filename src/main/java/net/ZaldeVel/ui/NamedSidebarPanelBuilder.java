package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Sidebar column that carries an id, so it can be looked up by that id later; it is 300 by 500
 * base pixels.
 */
final class NamedSidebarPanelBuilder extends PanelBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.ColumnsPanelBuilder
     */
    private ColumnsPanelBuilder owner;

    /**
     * Creates a new instance of NamedSidebarPanelBuilder.
     * Passes on an id value.
     * @param parent the ColumnsPanelBuilder holding this panel
     * @param id id tag for the panel
     * @see net.ZaldeVel.ui.ColumnsPanelBuilder
     */
    NamedSidebarPanelBuilder(
            final ColumnsPanelBuilder parent, final String id) {
        // The id goes to the PanelBuilder constructor, so it has to be unique among the elements
        // on the screen.
        super(id);
        this.owner = parent;
        childLayoutVertical();

        width(Float.toString(300 * MainApp.resolutionScale) + "px");
        height(Float.toString(500 * MainApp.resolutionScale) + "px");
    }
}
