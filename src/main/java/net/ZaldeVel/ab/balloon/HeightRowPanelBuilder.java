package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.core.Display;

final class HeightRowPanelBuilder extends PanelBuilder {
    SettingsContentPanelBuilder parent;

    /**
     * Row 22 px times the UI scale high, with the label taking the left half and the dropdown the
     * right half.
     */
    HeightRowPanelBuilder(SettingsContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        height(22.0F * Display.uiScale + "px");
        panel(new HeightLabelPanelBuilder(this));
        panel(new HeightDropDownPanelBuilder(this));
    }
}
