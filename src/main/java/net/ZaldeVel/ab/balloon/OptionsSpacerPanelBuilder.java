package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.core.Display;

final class OptionsSpacerPanelBuilder extends PanelBuilder {
    private OptionsContentPanelBuilder parent;

    /**
     * Vertical gap of 6 px times the UI scale between option rows.
     */
    OptionsSpacerPanelBuilder(OptionsContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutCenter();
        height(6.0F * Display.uiScale + "px");
    }
}
