/*
 * Builds the square checkbox for the allow-change row, aligned right and sized 20 ×
 * resolutionScale px each way, so a scale of 2 gives "40.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class AllowChangeCheckbox extends CheckboxBuilder {
    private AllowChangeCheckboxPanel owner;

    AllowChangeCheckbox(AllowChangeCheckboxPanel owner, String controlName) {
        super(controlName);
        this.owner = owner;
        alignRight();
        height(20f * resolutionScale + "px");
        width(20f * resolutionScale + "px");
    }
}
