/*
 * Builds a full-width, non-focusable vertical header that holds the ControllerHintTextBuilder
 * text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsHeaderBuilder extends PanelBuilder {
    SettingsRootBuilder parent;

    SettingsHeaderBuilder(final SettingsRootBuilder caller) {
        parent = caller;
        childLayoutVertical();
        focusable(false);
        width("100%");
        // This padding is a fixed 10 pixels and, unlike most sizes here, is not scaled by
        // resolution.
        paddingLeft("10px");
        text( new ControllerHintTextBuilder(this));
    }
}
