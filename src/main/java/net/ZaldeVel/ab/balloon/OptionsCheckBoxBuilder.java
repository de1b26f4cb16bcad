package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.core.Display;

/**
 * Scaled 20 by 20 checkbox placed at the right edge of its panel. Focus is turned off, so keyboard
 * focus stays on the dialog buttons.
 */
final class OptionsCheckBoxBuilder extends CheckboxBuilder {
    private OptionsCheckBoxPanelBuilder parent;

    OptionsCheckBoxBuilder(OptionsCheckBoxPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignRight();
        width(20.0F * Display.uiScale + "px");
        height(20.0F * Display.uiScale + "px");
        focusable(false);
    }
}
