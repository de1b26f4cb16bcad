package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

/**
 * 20 px square check box, pushed to the right edge of its cell.
 */
final class InvertedCheckBox extends CheckboxBuilder {

    private InvertedCheckBoxCell parent;

    InvertedCheckBox(final InvertedCheckBoxCell parent, final String checkBoxId) {
        super(checkBoxId);

        this.parent = parent;

        // Align the check box to the right:
        this.alignRight();

        // Set the width:
        this.width(20 * resolutionScale + "px");

        // Set the height:
        this.height(20 * resolutionScale + "px");

        // Set focus mode:
        this.focusable(false);
    }
}
