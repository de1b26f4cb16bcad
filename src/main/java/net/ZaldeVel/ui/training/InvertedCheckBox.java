/*
 * Builds a right-aligned square checkbox with the caller's id, 20 scaled pixels on each side, that
 * takes no keyboard focus.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InvertedCheckBox extends CheckboxBuilder {
    @SuppressWarnings("unused")
	private InvertedOptions owner;

    InvertedCheckBox(InvertedOptions parent, String id) {
        super(id);
        owner = parent;
        alignRight();
        width(20f * MainApp.resolutionScale + "px");
        height(20f * MainApp.resolutionScale + "px");
        // Not focusable, so keyboard focus moves past it to focusable controls such as the
        // buttons.
        focusable(false);
    }
}
