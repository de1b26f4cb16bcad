/*
 * Sizes the control it builds at 350 by 50 scaled pixels and passes the marker size as control
 * attributes, for example a 20 by 4 pixel marker at a scale of 1. MiddlePanelBuilder uses it for
 * slider id1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderControlBuilder extends ControlBuilder {

    private MiddlePanelBuilder parent;

    SliderControlBuilder(MiddlePanelBuilder parent, String id, String name) {
        super(id, name);
        this.parent = parent;

        width(350 * MainApp.resolutionScale + "px");
        height(50 * MainApp.resolutionScale + "px");
        set("markerHeight", (20 * MainApp.resolutionScale) + "px");
        set("markerWidth", (4 * MainApp.resolutionScale) + "px");
    }
}
