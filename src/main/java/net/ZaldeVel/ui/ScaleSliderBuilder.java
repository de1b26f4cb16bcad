package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Slider control for the scale section, sized in base pixels times MainApp.scale, with marker size
 * passed to the control as string attributes.
 */
final class ScaleSliderBuilder extends ControlBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    private MiddlePanelBuilder owner;

    /**
     * Creates a new instance of ScaleSliderBuilder that is
     * nested inside MiddlePanelBuilder.
     * @param parent the MiddlePanelBuilder holding this control
     * @see net.ZaldeVel.ui.MiddlePanelBuilder
     */
    ScaleSliderBuilder(
            final MiddlePanelBuilder parent,
            final String controlId,
            final String controlName) {
        super(controlId, controlName);
        this.owner = parent;

        // At scale 2.0 the width becomes "700.0px" and the height "100.0px"; the marker below
        // scales the same way, so its proportions stay fixed.
        width(Float.toString(350 * MainApp.resolutionScale) + "px");
        height(Float.toString(50 * MainApp.resolutionScale) + "px");
        set("markerHeight", Float.toString(20 * MainApp.resolutionScale) + "px");
        set("markerWidth", Float.toString(4 * MainApp.resolutionScale) + "px");

    }
}
