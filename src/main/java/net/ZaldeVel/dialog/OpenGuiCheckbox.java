/*
 * Builds the show-GUI checkbox, right-aligned and 20 × resolutionScale px square, so a scale of 2
 * gives "40.0px" each way.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class OpenGuiCheckbox extends CheckboxBuilder {
    private OpenGuiCheckboxPanel owner;

    OpenGuiCheckbox(OpenGuiCheckboxPanel owner, String controlName) {
        super(controlName);
        this.owner = owner;
        alignRight();
        height(20f * resolutionScale + "px");
        width(20f * resolutionScale + "px");
    }
}
