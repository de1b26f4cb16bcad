/*
 * Configures a checkbox under the id it is given: left-aligned, not focusable, 20 units square
 * with 10 units of padding on each side, every size multiplied by MainApp.resolutionScale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckNewsCheckboxBuilder extends CheckboxBuilder {

    private CheckNewsRowBuilder row;

    CheckNewsCheckboxBuilder(CheckNewsRowBuilder row, String id) {
        super(id);
        this.row = row;
        alignLeft();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");
        focusable(false);
        height(20.0f * MainApp.resolutionScale + "px");
        width(20.0f * MainApp.resolutionScale + "px");
    }
}
