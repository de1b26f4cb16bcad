package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Same layout as ScaleRowPanelBuilder: a 350 by 15 base pixel row that scales with MainApp.scale.
 */
final class ScaleRowPanelBuilderB extends PanelBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    private MiddlePanelBuilder owner;

    /**
     * Creates a new instance of ScaleRowPanelBuilderB that is
     * nested inside MiddlePanelBuilder.
     * @param parent the MiddlePanelBuilder holding this panel
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    ScaleRowPanelBuilderB(final MiddlePanelBuilder parent) {
        super();
        this.owner = parent;
        childLayoutVertical();

        // Sizes are given as strings because Nifty parses them; at scale 1.5 the width is
        // "525.0px".
        width(Float.toString(350 * MainApp.resolutionScale) + "px");
        height(Float.toString(15 * MainApp.resolutionScale) + "px");

    }
}
