package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.core.Display;

final class SettingsLabelPanelBuilder extends PanelBuilder {
    SettingsRowPanelBuilder parent;

    /**
     * Left half of the row. It has 10 px of padding on each side, times the UI scale.
     */
    SettingsLabelPanelBuilder(SettingsRowPanelBuilder parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10.0F * Display.uiScale + "px");
        paddingRight(10.0F * Display.uiScale + "px");
        text(new SettingsLabelTextBuilder(this));
    }
}
