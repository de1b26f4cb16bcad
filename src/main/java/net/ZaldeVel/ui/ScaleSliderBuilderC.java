package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Same sizing as ScaleSliderBuilder, 350 by 50 base pixels with a 4 by 20 marker, all scaled by
 * MainApp.scale.
 */
final class ScaleSliderBuilderC extends ControlBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    private MiddlePanelBuilder owner;

    /**
     * Creates a new instance of ScaleSliderBuilderC that is
     * nested inside MiddlePanelBuilder.
     * @param parent the MiddlePanelBuilder holding this control
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    ScaleSliderBuilderC(
            final MiddlePanelBuilder parent,
            final String controlId,
            final String controlName) {
        super(controlId, controlName);
        this.owner = parent;

        // At scale 2.0 the width becomes "700.0px" and the height "100.0px"; the marker attributes
        // scale by the same factor.
        width(Float.toString(350 * MainApp.resolutionScale) + "px");
        height(Float.toString(50 * MainApp.resolutionScale) + "px");
        set("markerHeight", Float.toString(20 * MainApp.resolutionScale) + "px");
        set("markerWidth", Float.toString(4 * MainApp.resolutionScale) + "px");

    }
}
