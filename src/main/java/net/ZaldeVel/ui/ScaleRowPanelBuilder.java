package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-size row panel for the scale section, 350 by 15 base pixels, each multiplied by
 * MainApp.scale so it follows the UI scale factor.
 */
final class ScaleRowPanelBuilder extends PanelBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    private MiddlePanelBuilder owner;

    /**
     * Creates a new instance of ScaleRowPanelBuilder that is
     * nested inside MiddlePanelBuilder.
     * @param parent the MiddlePanelBuilder holding this panel
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    ScaleRowPanelBuilder(final MiddlePanelBuilder parent) {
        super();
        this.owner = parent;
        childLayoutVertical();

        // Nifty takes sizes as strings, so the scaled float is turned into text with a "px"
        // suffix; at scale 1.5 this gives "525.0px".
        width(Float.toString(350 * MainApp.resolutionScale) + "px");
        height(Float.toString(15 * MainApp.resolutionScale) + "px");

    }
}
