package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.core.Display;

/**
 * Scaled 20 by 20 checkbox aligned right and not focusable, the same as the options variant.
 */
final class SettingsCheckBoxBuilder extends CheckboxBuilder {
    private SettingsCheckBoxPanelBuilder parent;

    SettingsCheckBoxBuilder(SettingsCheckBoxPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        width(20.0F * Display.uiScale + "px");
        height(20.0F * Display.uiScale + "px");
        focusable(false);
    }
}
